/*
 * One order inside CreateOrder.order: its total as a double and its dish rows in child;
 * write-only, filled through setters before serialization.
 */
package com.fenvilia.order.bean.requestbean;

import java.util.List;

/**
 * 创建订单时的订单及其菜品
 */
public class RequestOrder {

    private double totalprice;
    private List<RequestOrderChild> child;

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public void setChild(List<RequestOrderChild> child) {
        this.child = child;
    }
}
