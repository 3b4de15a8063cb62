/*
 * Request body for creating an order, filled through setters and turned into JSON; there are no
 * getters, so only a JSON serializer reads it back. Beside train, carriage, site, seid and the
 * contact fields, order holds RequestOrder entries, each with its own total and dish rows.
 * GTDinnerUtil.getRequestBody wraps such JSON text with a UTF-8 JSON media type.
 */
package com.fenvilia.order.bean.product;

import com.fenvilia.order.bean.requestbean.RequestOrder;

import java.util.List;

/**
 * 创建订单（createSjOrder）的 JSON 请求体
 */
public class CreateOrder {

    private String train;
    private String carriage;
    private String site;
    private String seid;
    private String db_time;
    private String mobile;
    private String username;
    private String memo;
    private String mp_id;
    private String totalprice;
    private List<RequestOrder> order;

    public void setTrain(String train) {
        this.train = train;
    }

    public void setCarriage(String carriage) {
        this.carriage = carriage;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSeid(String seid) {
        this.seid = seid;
    }

    public void setDb_time(String db_time) {
        this.db_time = db_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMp_id(String mp_id) {
        this.mp_id = mp_id;
    }

    /**
     * totalprice is a string here, while RequestOrder keeps its total as a double.
     */
    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public void setOrder(List<RequestOrder> order) {
        this.order = order;
    }
}
