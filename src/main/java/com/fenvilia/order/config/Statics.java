/*
 * Gathers shared string keys and three int codes as constants. Interface fields are implicitly
 * public, static and final, so callers reference them without an instance. The key values do not
 * always equal the field names; for example, orderId maps to "order_id" and mpId maps to "mp_id".
 */
package com.fenvilia.order.config;

public interface Statics {
    String USERINFO = "userinfo";
    String mobile = "mobile";
    String avatar = "avatar";
    String CODE = "code";
    String TOKEN = "token";
    String TITLE = "TITLE";
    String URL = "URL"; 
    String protype = "protype";
    /**
     * The value "order_id" is the same name as the order_id fields of CreateOrderBean and
     * MealDetailBean.
     */
    String orderId = "order_id";
    String bid = "bid";
    String mch_id = "mch_id";
    String trade_type = "trade_type";


    String page = "page";
    String size = "size";

    String train = "train";
    String mpId = "mp_id";

    String totalPrice = "totalPrice";
    /**
     * 车票
     */
    String startStation = "startStation";
    String startStationTime = "startStationTime";
    String startStationId = "startStationId";


    String endStation = "endStation";
    String endStationTime = "endStationTime";
    String endStationId= "endStationId";

    String avtivityType="avtivityType";

    String  carriage= "carriage";

    String  productSelectItem= "productSelectItem";
    String  productSelectList= "productSelectList";
    String payResult="payResult";

     /**
      * Three distinct int codes, 99 to 101; any new code added beside them must differ from all
      * three so that comparisons can still tell the cases apart.
      */
     int  STATION_SCAN_SELECT = 99;
     int  STATION_SELECT = 100;
     int  SCANNER = 101;
     String STATION_DATA="station_data";

}
