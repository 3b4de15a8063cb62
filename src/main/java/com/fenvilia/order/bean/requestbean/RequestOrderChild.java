/*
 * One dish row of an order being created: product id, name, quantity and unit price. The row keeps
 * no line total; the order total is kept in RequestOrder.
 */
package com.fenvilia.order.bean.requestbean;

/**
 * 创建订单时的一行菜品
 */
public class RequestOrderChild {

    private int pro_id;
    private String pro_name;
    private int num;
    private double price;

    public void setPro_id(int pro_id) {
        this.pro_id = pro_id;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
