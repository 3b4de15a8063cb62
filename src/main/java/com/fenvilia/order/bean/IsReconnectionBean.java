package com.fenvilia.order.bean;

public class IsReconnectionBean extends BaseData {

    public DataBean data;

    /**
     * Every field is a String, type included, so compare type against "1", "2" or "3" as text.
     */
    public static class DataBean {
        public String type;//:订单类型 1为普通码 2为动车码 3为高铁码,
        public String carriage_num;//: 车厢号
        public String train;//车次号
        public String mp_id;//: 接送站的商家id
        public String d_link;
        public String date;
    }
}
