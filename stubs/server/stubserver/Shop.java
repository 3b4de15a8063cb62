/*
 * Backend replacement of the app's server (not the real one): trains, menu, orders, payment
 * requests and invoices. Orders are priced from the stub's own menu and take its stock; the pay
 * answers only start a payment, nothing here marks an order paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Catalog.PayMethod;
import stubserver.Catalog.Product;
import stubserver.Catalog.Station;
import stubserver.Catalog.Train;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.ok;

class Shop {

    /** the QR text on a seat: train number, optionally "-" and the unit (A front, B rear), e.g. "G101-A" */
    static final Pattern QR = Pattern.compile("([A-Za-z]?\\d+)(?:-([ABab]))?");

    private final StubServer s;
    private final Random random = new Random();
    private KeyPair alipayKeys;

    Shop(StubServer s) {
        this.s = s;
    }

    void addRoutes(Map<String, Function<Req, Object>> routes) {
        routes.put("/shopping/v2/getIsReconnection", this::isReconnection);
        routes.put("/shopping/v2/getTrainAllStation", this::trainAllStation);
        routes.put("/shopping/v3/getTrainnum", this::trainNum);
        routes.put("/shopping/v2/getDeliveryTime", this::deliveryTime);
        routes.put("/shopping/v2/currCateProduct", this::menu);
        routes.put("/guangtie/v2/carousel", this::carousel);
        routes.put("/shopping/v2/createSjOrder", this::createOrder);
        routes.put("/shopping/v2/sjOrderList", this::orderList);
        routes.put("/shopping/v2/sjOrderDetail", this::orderDetail);
        routes.put("/shopping/v2/urgeOrder", this::urge);
        routes.put("/shopping/v2/getPaymentMethod", this::payMethods);
        routes.put("/shopping/v2/executionPayment", this::executionPayment);
        routes.put("/shopping/v3/invEli", this::addInvoice);
        routes.put("/shopping/v3/getInvInfo", this::invoiceInfo);
        routes.put("/shopping/v3/sendEmail", this::sendInvoiceMail);
    }

    /** Unpaid orders past their end time are cancelled (status 4) and give their stock back. */
    void expireOrders() {
        long now = s.nowSeconds();
        for (Order o : s.orders.values()) {
            if (o.status == 0 && o.s_endtime <= now) {
                o.status = 4;
                for (Order.Item item : o.items) {
                    Product p = s.catalog.product(item.product_id);
                    if (p != null) {
                        p.number += item.num;
                    }
                }
            }
        }
    }

    // ---- trains ----

    /** train (date, type, mp_id) -> d_link and the kind of train */
    private Object isReconnection(Req r) {
        Train t = train(r.p("train"));
        Map<String, Object> data = new LinkedHashMap<>();
        char kind = Character.toUpperCase(t.train.charAt(0));
        data.put("type", kind == 'G' || kind == 'C' ? "3" : kind == 'D' ? "2" : "1");
        data.put("carriage_num", "");
        data.put("train", t.train);
        data.put("mp_id", r.p("mp_id"));
        data.put("d_link", t.d_link);
        data.put("date", r.p("date"));
        return ok("", data);
    }

    /** train -> its stations (the app's StationInfo) */
    private Object trainAllStation(Req r) {
        Train t = train(r.p("train"));
        List<Map<String, Object>> stations = new ArrayList<>();
        for (Station st : t.stations) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", st.id);
            item.put("station", st.station);
            item.put("station_id", st.station_id);
            item.put("station_code", st.station_code);
            item.put("holdtime", minutes(st.l_time) - minutes(st.a_time));
            item.put("a_time", st.a_time);
            item.put("l_time", st.l_time);
            item.put("step", st.step);
            stations.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("train", t.train);
        data.put("station", stations);
        return ok("", data);
    }

    /** qrcode: a scanned QR text ("G101-A" or "G101") -> train, d_link, unit, first departure, last arrival */
    private Object trainNum(Req r) {
        Matcher m = QR.matcher(r.p("qrcode"));
        if (!m.matches()) {
            throw new Fail("无法识别的二维码");
        }
        Train t = train(m.group(1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("train", t.train);
        data.put("d_link", t.d_link);
        data.put("cid", m.group(2) == null ? "A" : m.group(2).toUpperCase());
        data.put("start_time", t.stations.get(0).l_time);
        data.put("end_time", t.stations.get(t.stations.size() - 1).a_time);
        return ok("", data);
    }

    /**
     * train, ssid, seid (s_time, date, carriage) -> the train's delivery slots that fall while the
     * passenger is on board (boarding departure to alighting arrival); an empty list when none.
     */
    private Object deliveryTime(Req r) {
        Train t = train(r.p("train"));
        Station from = s.catalog.station(t, r.p("ssid"));
        Station to = s.catalog.station(t, r.p("seid"));
        int board = minutes(from != null ? from.l_time : t.stations.get(0).l_time);
        int alight = minutes(to != null ? to.a_time : t.stations.get(t.stations.size() - 1).a_time);
        List<List<String>> slots = new ArrayList<>();
        for (List<String> slot : t.delivery) {
            if (minutes(slot.get(0)) < alight && minutes(slot.get(slot.size() - 1)) > board) {
                slots.add(slot);
            }
        }
        return ok("", slots);
    }

    // ---- menu ----

    /** (train, date, carriage, ssid, seid, mp_id) -> categories with their products and stock */
    private Object menu(Req r) {
        if (!r.p("train").isEmpty()) {
            train(r.p("train"));
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Catalog.Category c : s.catalog.categories) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (Product p : c.products) {
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("id", p.id);
                child.put("cate_id", c.id);
                child.put("pro_name", p.pro_name);
                child.put("pics", s.link(p.pic()));
                child.put("price", p.price);
                child.put("number", p.number);
                child.put("intro_text", p.intro_text);
                List<String> pictures = new ArrayList<>();
                for (String path : p.intro_img) {
                    pictures.add(s.link(path));
                }
                child.put("intro_img", pictures);
                children.add(child);
            }
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("id", c.id);
            category.put("cate_name", c.cate_name);
            category.put("child", children);
            categories.add(category);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("img", s.link(s.catalog.banner));
        data.put("product", categories);
        return ok("", data);
    }

    /** the older home page's carousel (bean.Carousel: code 1 is success) */
    private Object carousel(Req r) {
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (String path : s.catalog.carousel) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ad_content", s.link(path));
            pictures.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("message", "");
        answer.put("data", pictures);
        return answer;
    }

    // ---- orders ----

    /**
     * JSON body (the app's CreateOrder): train, carriage, site, seid, db_time, username, mobile,
     * memo, order [{totalprice, child [{pro_id, pro_name, num, price}]}]. Prices come from the
     * menu, stock is taken, the order is stored unpaid with an end time.
     */
    private Object createOrder(Req r) {
        Member member = s.member(r);
        JsonObject body;
        try {
            body = new JsonParser().parse(r.body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("订单数据有误");
        }
        Train t = train(text(body, "train"));
        if (text(body, "username").isEmpty()) {
            throw new Fail("请输入姓名");
        }
        if (text(body, "mobile").isEmpty()) {
            throw new Fail("请输入手机号");
        }
        if (text(body, "carriage").isEmpty() || text(body, "site").isEmpty()) {
            throw new Fail("请选择车厢座位");
        }
        String slot = text(body, "db_time");
        boolean knownSlot = false;
        for (List<String> d : t.delivery) {
            knownSlot |= slot.equals(String.join("-", d));
        }
        if (!knownSlot) {
            throw new Fail("请选择送餐时间");
        }

        // portions asked per product, in the order the app lists them
        Map<Integer, Integer> asked = new LinkedHashMap<>();
        JsonArray orderParts = body.has("order") && body.get("order").isJsonArray() ? body.getAsJsonArray("order") : new JsonArray();
        for (JsonElement part : orderParts) {
            JsonElement children = part.getAsJsonObject().get("child");
            if (children == null || !children.isJsonArray()) {
                continue;
            }
            for (JsonElement c : children.getAsJsonArray()) {
                JsonObject child = c.getAsJsonObject();
                int id = child.get("pro_id").getAsInt();
                int num = child.has("num") ? child.get("num").getAsInt() : 0;
                if (num <= 0) {
                    throw new Fail("商品数量有误");
                }
                asked.merge(id, num, Integer::sum);
            }
        }
        if (asked.isEmpty()) {
            throw new Fail("请选择商品");
        }
        for (Map.Entry<Integer, Integer> e : asked.entrySet()) {
            Product p = s.catalog.product(e.getKey());
            if (p == null) {
                throw new Fail("商品不存在或已下架");
            }
            if (p.number < e.getValue()) {
                throw new Fail(p.number == 0 ? p.pro_name + "已售罄" : p.pro_name + "库存不足，仅剩" + p.number + "份");
            }
        }

        Order o = new Order();
        o.order_id = s.orders.size() + 1;
        o.bid = String.valueOf(100000 + o.order_id);
        LocalDateTime now = s.now();
        o.ordernumber = "SJ" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", o.order_id);
        o.member = member;
        o.train = t.train;
        o.carriage = text(body, "carriage");
        o.site = text(body, "site");
        o.seid = text(body, "seid");
        Station to = s.catalog.station(t, o.seid);
        o.a_time = to == null ? "" : to.a_time;
        o.db_time = slot;
        o.username = text(body, "username");
        o.mobile = text(body, "mobile");
        o.memo = text(body, "memo");
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<Integer, Integer> e : asked.entrySet()) {
            Product p = s.catalog.product(e.getKey());
            p.number -= e.getValue();
            Order.Item item = new Order.Item();
            item.product_id = p.id;
            item.product_name = p.pro_name;
            item.num = e.getValue();
            item.price = p.price;
            item.thumb_img = s.link(p.pic());
            o.items.add(item);
            total = total.add(BigDecimal.valueOf(p.price).multiply(BigDecimal.valueOf(e.getValue())));
        }
        o.totalprice = total.setScale(2, RoundingMode.HALF_UP).doubleValue();
        o.protype = Integer.parseInt(s.setting("order.protype"));
        o.status = 0;
        o.s_ordertime = s.nowSeconds();
        o.s_endtime = o.s_ordertime + 60L * Integer.parseInt(s.setting("order.pay.minutes"));
        s.orders.put(o.order_id, o);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", o.order_id);
        data.put("bid", o.bid);
        data.put("protype", o.protype);
        return ok("下单成功", data);
    }

    /** status (-1 or none: all), page (from 1), size -> the member's orders, newest first */
    private Object orderList(Req r) {
        Member member = s.member(r);
        int status = r.intP("status", -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Order> newestFirst = new ArrayList<>(s.orders.values());
        Collections.reverse(newestFirst);
        for (Order o : newestFirst) {
            if (o.member != member || (status != -1 && o.status != status)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderlist", o.items);
            row.put("username", o.username);
            row.put("status", o.status);
            row.put("totalprice", o.totalprice);
            row.put("train", o.train);
            row.put("order_id", o.order_id);
            row.put("showUrge", o.status == 2);
            row.put("urgetime", o.urgetime);
            rows.add(row);
        }
        return ok("", Accounts.page(rows, r.intP("page", 1), r.intP("size", 10)));
    }

    /** order_id -> the order (the app's MealDetailBean) */
    private Object orderDetail(Req r) {
        Order o = ownOrder(s.member(r), r.intP("order_id", 0));
        Map<String, Object> fee = new LinkedHashMap<>();
        for (String part : new String[]{"car", "distr", "express", "other", "labor", "pack", "totalprice"}) {
            fee.put(part, 0); // no fee beyond the dishes
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", o.order_id);
        data.put("bid", o.bid);
        data.put("ordernumber", o.ordernumber);
        data.put("ordertype", 1);
        data.put("protype", o.protype);
        data.put("status", o.status);
        data.put("pay_status", o.status == 2 || o.status == 3 ? 1 : 0);
        data.put("money", o.totalprice);
        data.put("totalprice", o.totalprice);
        data.put("refund_fee", 0);
        data.put("fee", fee);
        data.put("train", o.train);
        data.put("address", o.train + " " + o.carriage + "车" + o.site);
        data.put("l_time", "");
        data.put("a_time", o.a_time);
        data.put("username", o.username);
        data.put("mobile", o.mobile);
        data.put("memo", o.memo);
        data.put("ordertime", dateTime(o.s_ordertime));
        data.put("s_ordertime", o.s_ordertime * 1000L); // milliseconds, as the app's bean shows
        data.put("reserve_date", dateTime(o.s_ordertime).substring(0, 10));
        data.put("endtime", dateTime(o.s_endtime));
        data.put("s_endtime", o.s_endtime);
        data.put("paytime", o.paytime);
        data.put("is_invoice", o.invoice == null ? 0 : 1);
        data.put("invoice_type", o.invoice == null ? 0 : Integer.parseInt(o.invoice.type));
        data.put("orderlist", o.items);
        return ok("", data);
    }

    /** order_id: only a paid order waiting for delivery (status 2) can be urged */
    private Object urge(Req r) {
        Order o = ownOrder(s.member(r), r.intP("order_id", 0));
        if (o.status != 2) {
            throw new Fail("只有待收货的订单可以催单");
        }
        o.urgetime = s.now().format(StubServer.DATE_TIME);
        System.out.println("stubserver: order " + o.order_id + " urged (" + o.train + " " + o.carriage + "车" + o.site + ")");
        return ok("催单成功，请耐心等待", null);
    }

    // ---- payment ----

    /** order_id (train, totalPrice, protype, mp_id) -> the pay methods, for an unpaid order */
    private Object payMethods(Req r) {
        payable(ownOrder(s.member(r), r.intP("order_id", 0)));
        List<Map<String, Object>> methods = new ArrayList<>();
        for (PayMethod p : s.catalog.payments) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("pay_type", p.pay_type);
            item.put("type", p.type);
            item.put("pay_title", p.pay_title);
            item.put("mch_id", p.mch_id);
            item.put("trade_type", p.trade_type);
            item.put("icon", s.link(p.icon));
            item.put("img", s.link(p.icon));
            methods.add(item);
        }
        return ok("", methods);
    }

    /**
     * bid, mch_id, trade_type -> the pay request of the chosen method: an Alipay order string, or
     * WeChat's {appid, partnerid, prepayid, package, noncestr, timestamp, sign}.
     */
    private Object executionPayment(Req r) {
        Member member = s.member(r);
        Order o = null;
        for (Order each : s.orders.values()) {
            if (each.bid.equals(r.p("bid")) && each.member == member) {
                o = each;
            }
        }
        if (o == null) {
            throw new Fail("订单不存在");
        }
        payable(o);
        PayMethod method = null;
        for (PayMethod p : s.catalog.payments) {
            if (String.valueOf(p.mch_id).equals(r.p("mch_id")) && p.trade_type.equals(r.p("trade_type"))) {
                method = p;
            }
        }
        if (method == null) {
            throw new Fail("不支持的支付方式");
        }
        String amount = BigDecimal.valueOf(o.totalprice).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if ("ali".equals(method.pay_type)) {
            return ok("", alipayOrder(o, amount));
        }
        Map<String, String> req = new TreeMap<>();
        req.put("appid", s.setting("wx.appid"));
        req.put("partnerid", String.valueOf(method.mch_id));
        // The prepay id is made here from the current time and eight random bytes in hex; in
        // WeChat Pay a prepayid is issued by WeChat's unified order API, which this stub never
        // calls, so nothing on WeChat's side knows this id.
        req.put("prepayid", "wx" + s.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + hex(8));
        req.put("package", "Sign=WXPay");
        req.put("noncestr", hex(16));
        req.put("timestamp", String.valueOf(s.nowSeconds()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(s.setting("wx.key"));
        req.put("sign", md5(text.toString()).toUpperCase());
        System.out.println("stubserver: WeChat prepay " + req.get("prepayid") + " for bill " + o.bid + ", " + amount + " yuan");
        return ok("", req);
    }

    /** an Alipay app-pay order string for the bill, signed RSA2 with a key made at start */
    private String alipayOrder(Order o, String amount) {
        Map<String, String> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", o.bid);
        biz.put("total_amount", amount);
        biz.put("subject", "列车订餐 " + o.train);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("timeout_express", Math.max(1, (o.s_endtime - s.nowSeconds()) / 60) + "m");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", s.setting("alipay.app_id"));
        params.put("biz_content", StubServer.GSON.toJson(biz));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", s.now().format(StubServer.DATE_TIME));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            // The RSA key pair is generated on the first Alipay order, not at start, and is then
            // reused for the life of this Shop; Alipay checks an app-pay order string against the
            // public key the merchant registered with it, which this fresh key never is.
            if (alipayKeys == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                alipayKeys = generator.generateKeyPair();
            }
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(alipayKeys.getPrivate());
            signer.update(plain.toString().getBytes(StandardCharsets.UTF_8));
            encoded.append("sign=").append(URLEncoder.encode(Base64.getEncoder().encodeToString(signer.sign()), "UTF-8"));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("stubserver: Alipay order for bill " + o.bid + ", " + amount + " yuan");
        return encoded.toString();
    }

    // ---- invoices (per bill id) ----

    /** billId, type ("1" personal, "2" company), mail, billMoney, gpName, gpCode, gpAddress, gpPhone, bank, bankNumber */
    private Object addInvoice(Req r) {
        Order o = ownBill(s.member(r), r.p("billId"));
        if (o.status != 3) {
            throw new Fail("订单完成后才能开具发票");
        }
        if (o.invoice != null) {
            throw new Fail("该订单已开具发票");
        }
        String mail = mail(r);
        if (r.p("gpName").isEmpty()) {
            throw new Fail("请输入单位名称");
        }
        if ("2".equals(r.p("type")) && r.p("gpCode").isEmpty()) { // a company title needs its tax number
            throw new Fail("请输入单位税号");
        }
        Order.Invoice inv = new Order.Invoice();
        inv.type = "1".equals(r.p("type")) ? "1" : "2";
        inv.typeText = "1".equals(inv.type) ? "个人发票" : "单位发票";
        inv.gpName = r.p("gpName");
        inv.gpCode = r.p("gpCode");
        inv.gpAddress = r.p("gpAddress");
        inv.gpPhone = r.p("gpPhone");
        inv.bank = r.p("bank");
        inv.bankNumber = r.p("bankNumber");
        inv.mail = mail;
        inv.billMoney = r.p("billMoney");
        o.invoice = inv;
        mailInvoice(o);
        return ok("发票已开具，已发送至" + mail, null);
    }

    /** billId -> the bill's invoice title */
    private Object invoiceInfo(Req r) {
        Order o = ownBill(s.member(r), r.p("billId"));
        if (o.invoice == null) {
            throw new Fail("该订单未开具发票");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gpName", o.invoice.gpName);
        data.put("gpCode", o.invoice.gpCode);
        data.put("gpAddress", o.invoice.gpAddress);
        data.put("gpPhone", o.invoice.gpPhone);
        data.put("bank", o.invoice.bank);
        data.put("bankNumber", o.invoice.bankNumber);
        data.put("mail", o.invoice.mail);
        data.put("typeText", o.invoice.typeText);
        return ok("", data);
    }

    /** billId, mail: sends the invoice again, to this address */
    private Object sendInvoiceMail(Req r) {
        Order o = ownBill(s.member(r), r.p("billId"));
        if (o.invoice == null) {
            throw new Fail("该订单未开具发票");
        }
        o.invoice.mail = mail(r);
        mailInvoice(o);
        return ok("已重新发送至" + o.invoice.mail, null);
    }

    // ---- helpers ----

    private Train train(String number) {
        Train t = number.isEmpty() ? null : s.catalog.train(number);
        if (t == null) {
            throw new Fail("未查询到该车次");
        }
        return t;
    }

    private Order ownOrder(Member member, int orderId) {
        Order o = s.orders.get(orderId);
        if (o == null || o.member != member) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private Order ownBill(Member member, String billId) {
        for (Order o : s.orders.values()) {
            if (o.bid.equals(billId) && o.member == member) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    private static void payable(Order o) {
        if (o.status == 4) {
            throw new Fail("订单已失效，请重新下单");
        }
        if (o.status != 0) {
            throw new Fail("订单已支付");
        }
    }

    private void mailInvoice(Order o) {
        o.invoice.mailed++;
        System.out.println("stubserver mail to " + o.invoice.mail + ": 电子发票（" + o.invoice.typeText + "，"
                + o.invoice.gpName + "），订单" + o.ordernumber + "，金额" + o.totalprice + "元");
    }

    private static String mail(Req r) {
        String mail = r.p("mail");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail("请输入正确电子邮箱");
        }
        return mail;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** "HH:mm" -> minutes of the day */
    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    private String dateTime(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), s.clock.getZone()).format(StubServer.DATE_TIME);
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
