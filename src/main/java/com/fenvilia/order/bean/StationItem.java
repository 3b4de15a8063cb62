/*
 * Holds one stop of a train route; the fields follow the keys in the JSON sample above the class.
 */
package com.fenvilia.order.bean;

import java.io.Serializable;

// {"id":77,"station":"衢州","station_id":1481,"station_code":"QUZ","holdtime":13,"a_time":"18:32","l_time":"18:45","step":2},
public class StationItem implements Serializable{

    public String station;
    public long id;
    public long station_id;
    public String station_code;
    public long holdtime;

    public String a_time;
    public String l_time;
    public String end_time;
    public String state_time;

    public long step;

    /**
     * Sets only the station name; the numeric fields start at 0 and the other strings at null.
     */
    public StationItem(String station){
        this.station = station;
    }

    /**
     * Returns only the station name, so string concatenation and list displays show just that
     * name.
     */
    @Override
    public String toString(){
        return station;
    }

}
