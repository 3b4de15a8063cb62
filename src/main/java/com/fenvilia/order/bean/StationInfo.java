package com.fenvilia.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a train string with a list of StationItem entries; the fields are public and also
 * reachable through a getter and setter pair.
 */
public class StationInfo implements Serializable {

    public String train;
    public List<StationItem> station;

    public String getTrain() {
        return train;
    }

    public void setTrain(String train) {
        this.train = train;
    }

    public List<StationItem> getStation() {
        return station;
    }

    public void setStation(List<StationItem> station) {
        this.station = station;
    }
}
