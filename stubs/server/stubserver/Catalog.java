/*
 * Backend replacement of the app's server (not the real one): the trains, menu and pay methods it
 * reads from data.json. Stock (Product.number) changes as orders take and give back portions.
 */
package stubserver;

import java.util.List;

public class Catalog {

    public List<Train> trains;
    /** picture of the menu's banner (CurrCateProductBean data.img) */
    public String banner;
    /** pictures of the older home page's carousel */
    public List<String> carousel;
    public List<Category> categories;
    public List<PayMethod> payments;

    public static class Train {
        public String train;
        /** "Y": a coupled train, the app asks for the front (A) or rear (B) unit */
        public String d_link;
        public List<Station> stations;
        /** delivery slots, each [from, to] as "HH:mm" */
        public List<List<String>> delivery;
    }

    /** the fields of the app's bean.StationItem */
    public static class Station {
        public long id;
        public String station;
        public long station_id;
        public String station_code;
        public String a_time;
        public String l_time;
        public long step;
    }

    public static class Category {
        public int id;
        public String cate_name;
        public List<Product> products;
    }

    public static class Product {
        public int id;
        public String pro_name;
        public double price;
        /** stock */
        public int number;
        public String intro_text;
        public List<String> intro_img;

        /** its picture, served by the stub */
        public String pic() {
            return "/img/p" + id + ".png";
        }
    }

    /** the fields of the app's PayTypeList.PayItem */
    public static class PayMethod {
        public String pay_type;
        public int type;
        public String pay_title;
        public int mch_id;
        public String trade_type;
        public String icon;
    }

    /** By train number, ignoring case and spaces; null when unknown. */
    public Train train(String number) {
        for (Train t : trains) {
            if (t.train.equalsIgnoreCase(number.trim())) {
                return t;
            }
        }
        return null;
    }

    public Product product(int id) {
        for (Category c : categories) {
            for (Product p : c.products) {
                if (p.id == id) {
                    return p;
                }
            }
        }
        return null;
    }

    public Station station(Train train, String stationId) {
        for (Station s : train.stations) {
            if (String.valueOf(s.station_id).equals(stationId)) {
                return s;
            }
        }
        return null;
    }
}
