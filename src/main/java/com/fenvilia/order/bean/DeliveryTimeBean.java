/*
 * Wraps a response whose data is a list of string lists.
 */
package com.fenvilia.order.bean;

import java.util.List;

/*投放时间bean*/
public class DeliveryTimeBean extends BaseData {

    public List<List<String>> data;

}
