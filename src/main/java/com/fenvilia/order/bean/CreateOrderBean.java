/*
 * Carries the data block of an order-creation response: an integer order_id, a string bid and an
 * integer protype, as in the sample.
 */
package com.fenvilia.order.bean;

public class CreateOrderBean extends BaseData {


    /**
     * data : {"order_id":"1111","bid":"2222","protype":"3"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * order_id : 1111
         * bid : 2222
         * protype : 3
         */

        public int order_id;
        public String bid;
        public int protype;
    }
}
