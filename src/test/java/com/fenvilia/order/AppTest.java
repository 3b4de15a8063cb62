package com.fenvilia.order;

import com.fenvilia.order.bean.product.CreateOrder;
import com.fenvilia.order.bean.product.ProductChildItem;
import com.fenvilia.order.bean.requestbean.RequestOrder;
import com.fenvilia.order.bean.requestbean.RequestOrderChild;
import com.fenvilia.order.module.livedata.ProductBindData;
import com.fenvilia.order.module.livedata.ProductLiveData;
import com.fenvilia.order.request.ServiceAPI;
import com.fenvilia.order.util.GTDinnerUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubhost.Host;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app in its host against the backend replacement, started once in process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static int members;
    protected Host host;
    /** the member newMember registered, its password abc123 */
    protected String phone;
    protected String token;

    @Before
    public void startHost() {
        if (server == null) {
            server = StubServer.start(0);
        }
        server.settings.setProperty("version.code", "1");
        ServiceAPI.DINNER_ROOT_URL = server.url();
        ServiceAPI.WX_ROOT_URL = server.url() + "/";
        host = new Host();
        // a new process: no cart shared from an earlier run
        ProductBindData empty = new ProductBindData();
        empty.setProductList(new ArrayList<ProductChildItem>());
        ProductLiveData.getInstance().setValue(empty);
    }

    @After
    public void closeHost() {
        host.close();
    }

    /**
     * Runs the app until the toast shows the text.
     */
    protected void assertToast(String text) {
        assertTrue("toast " + text + "\n" + host.screen(),
                host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Runs the app until something on screen matches "@id" or the text.
     */
    protected void assertShown(String what) {
        assertTrue(what + " not shown\n" + host.screen(), host.waitFor(() -> !host.findAll(what).isEmpty()));
    }

    /**
     * A new member, registered through the server's own endpoints (registering is job 12's test).
     */
    protected void newMember() throws IOException {
        phone = String.format("1365%07d", ++members);
        post("/shopping/v3/sms/send", new FormBody.Builder().add("mobile", phone).add("authType", "0").build());
        token = post("/shopping/v3/member/register", new FormBody.Builder().add("mobile", phone)
                .add("authCode", server.smsCode(phone)).add("password", "abc123").build())
                .getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * createSjOrder with the body TrainSubmitOrderActivity sends: one bottle of water.
     */
    protected int order(String buyer) throws IOException {
        RequestOrderChild water = new RequestOrderChild();
        water.setPro_id(301);
        water.setPro_name("矿泉水");
        water.setNum(1);
        water.setPrice(3);
        RequestOrder part = new RequestOrder();
        part.setTotalprice(3);
        part.setChild(Collections.singletonList(water));
        CreateOrder order = new CreateOrder();
        order.setTrain("G101");
        order.setCarriage("5");
        order.setSite("12A");
        order.setSeid("");
        order.setDb_time("09:00-09:30");
        order.setUsername(buyer);
        order.setMobile(phone);
        order.setMemo("");
        order.setMp_id("10000");
        order.setTotalprice("3.00");
        order.setOrder(Collections.singletonList(part));
        return post("/shopping/v2/createSjOrder", GTDinnerUtil.getRequestBody(new Gson().toJson(order)))
                .getAsJsonObject("data").get("order_id").getAsInt();
    }

    protected JsonObject post(String path, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path).post(body);
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * The action, then the screen is rebuilt (as on a rotation) before the server answers it.
     */
    protected void rebuiltBeforeTheAnswer(Runnable action) {
        synchronized (server) { // the server answers nothing meanwhile
            action.run();
            host.current().recreate();
            host.settle();
        }
        host.settle();
    }

    /**
     * From the launcher: the orders tab asks to log in; log in by password; open the orders tab.
     */
    protected void logIn() {
        host.launch();
        host.tap("订单");
        host.type("@et_phone", phone);
        host.type("@et_pwd", "abc123");
        host.tap("@tv_go_login");
        host.tap("订单");
    }
}
