/*
 * Wraps a response whose data field is a single StationInfo.
 */
package com.fenvilia.order.bean;

public class TrainAllStation extends BaseData {
    public StationInfo data;

    public StationInfo getData() {
        return data;
    }

    public void setData(StationInfo data) {
        this.data = data;
    }

}
