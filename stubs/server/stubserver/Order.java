/*
 * Backend replacement of the app's server (not the real one): an order as the stub keeps it.
 * Public so that tests can read it and set its status (nothing in the stub marks an order paid).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

public class Order {
    public int order_id;
    /** bill id, a number in a String (the app sends it back as billId and bid) */
    public String bid;
    public String ordernumber;
    public Member member;
    /** 0 unpaid, 2 paid (待收货), 3 done (已完成), 4 cancelled (an unpaid order past s_endtime) */
    public int status;
    public String train;
    /** car number, e.g. "5" */
    public String carriage;
    /** seat, e.g. "12A" or "无座" */
    public String site;
    /** alighting station's station_id, and its arrival time */
    public String seid;
    public String a_time = "";
    /** delivery slot as the app showed it, e.g. "09:00-09:30" */
    public String db_time;
    public String username;
    public String mobile;
    public String memo;
    public final List<Item> items = new ArrayList<>();
    /** priced from the stub's menu */
    public double totalprice;
    public int protype;
    /** seconds */
    public long s_ordertime;
    public long s_endtime;
    /** "yyyy-MM-dd HH:mm:ss", "" while unpaid */
    public String paytime = "";
    /** last urge, "yyyy-MM-dd HH:mm:ss", "" if never */
    public String urgetime = "";
    public Invoice invoice;

    public static class Item {
        public int product_id;
        public String product_name;
        public int num;
        public double price;
        public String thumb_img;
    }

    public static class Invoice {
        /** "1" personal, "2" company */
        public String type;
        public String typeText;
        public String gpName;
        public String gpCode;
        public String gpAddress;
        public String gpPhone;
        public String bank;
        public String bankNumber;
        public String mail;
        public String billMoney;
        /** how many times it was e-mailed */
        public int mailed;
    }
}
