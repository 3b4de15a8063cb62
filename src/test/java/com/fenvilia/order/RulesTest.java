/*
 * Checks the rules the screens rely on: request signing, the stored login session, input checks,
 * cart merging and the order payload, status labels, answer conversion and failure handling, date
 * formats and the train number keyboard. Seven tests call the utility and module classes directly
 * against Robolectric's application context. The last two go through the stub server, or the
 * launched app driven by the host inherited from AppTest. ShadowToast's latest toast shows which
 * message a check raised.
 */
package com.fenvilia.order;

import android.widget.EditText;

import com.fenvilia.order.bean.CreateOrderBean;
import com.fenvilia.order.bean.GTUser;
import com.fenvilia.order.bean.UserCenterReg;
import com.fenvilia.order.bean.product.ProductChildItem;
import com.fenvilia.order.bean.product.ProductItem;
import com.fenvilia.order.module.OrderManagerModule;
import com.fenvilia.order.module.ProductModule;
import com.fenvilia.order.module.loginModule;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.CustomConverterFactory;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.StringUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The rules the jobs rest on.
 */
public class RulesTest extends AppTest {

    @Test
    public void signMapLeavesOutNullsAndSignsTheSortedParams() {
        // A TreeMap holds the params in key order, the sorted order the sign is taken over.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("train", "G101");
        // A null value is expected to be left out of the signed map entirely, not passed on as
        // text.
        params.put("carriage", null);
        params.put("page", 2);
        Map<String, String> signed = GTDinnerUtil.getSignMap(params);
        assertFalse(signed.containsKey("carriage"));
        // Non-string values come back in their string form, so 2 becomes "2".
        assertEquals("2", signed.get("page"));
        String sign = signed.get("sign");
        // Only the sign's length is checked, so the test does not rest on its exact value.
        assertEquals(32, sign.length());
        // Changing one value must change the sign, which shows the sign covers the values and not
        // just the keys.
        params.put("page", 3);
        assertNotEquals(sign, GTDinnerUtil.getSignMap(params).get("sign"));
    }

    @Test
    public void sessionIsKeptUnderTheKeysLoginStores() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertFalse(GTDinnerUtil.isLogin(context));
        // The session is fed from a parsed login answer, the same data object a real login hands
        // to setLogin.
        UserCenterReg reg = new Gson().fromJson("{\"data\":{\"token\":\"t1\",\"memberInfo\":{\"mobile\":\"13800138000\"}}}",
                UserCenterReg.class);
        GTDinnerUtil.setLogin(context, reg.getData());
        GTDinnerUtil.setMoblie(context, reg.getData().getMemberInfo().getMobile());
        assertTrue(GTDinnerUtil.isLogin(context));
        assertEquals("13800138000", GTDinnerUtil.getMoblie(context));
        // Passing null to setLogin ends the session.
        GTDinnerUtil.setLogin(context, null);
        assertFalse(GTDinnerUtil.isLogin(context));
    }

    @Test
    public void phoneCodeAndPasswordChecksStopAtTheFirstFault() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Each check toasts its own message, read back right away; an empty phone and a ten-digit
        // one give different messages.
        assertFalse(StringUtil.verifyPhone(context, ""));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(StringUtil.verifyPhone(context, "1380013800"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The code is checked before the password, and the password's 6-20 length before its mix:
        // "ab12" fails on length and "abcdefg" on having no digit.
        assertFalse(loginModule.verifyFastRegisterOrLogin(context, "13800138000", "", "abc123"));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(loginModule.verifyFastRegisterOrLogin(context, "13800138000", "1234", "ab12"));
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(loginModule.verifyFastRegisterOrLogin(context, "13800138000", "1234", "abcdefg"));
        assertEquals("密码必须包含数字+字母", ShadowToast.getTextOfLatestToast());
        // The hyphen makes this password fail although it holds both letters and digits.
        assertFalse(StringUtil.verifyPwd("abc-123"));
        assertTrue(loginModule.verifyFastRegisterOrLogin(context, "13800138000", "1234", "abc123"));
        assertTrue(StringUtil.isEmail("a.b@mail.example.cn"));
        // Without a dot in the domain the address is refused.
        assertFalse(StringUtil.isEmail("a.b@mail"));
    }

    @Test
    public void cartKeepsOneLinePerProductAndTheListShowsTheCartCounts() {
        ProductChildItem rice = product(101, 2);
        ProductChildItem noodles = product(201, 1);
        ArrayList<ProductChildItem> cart = new ArrayList<>(Arrays.asList(rice));
        ProductChildItem sameRice = product(101, 3);
        // isContain matches by id and takes the new item's count, so rice's 2 becomes 3.
        assertTrue(ProductModule.isContain(cart, sameRice));
        assertEquals(3, rice.mBuyNumNow);
        // A different id is not matched and leaves the cart as it was.
        assertFalse(ProductModule.isContain(cart, noodles));

        ProductItem category = new ProductItem();
        category.child = Arrays.asList(product(101, 0), product(201, 0));
        // changeProductOfCart copies the cart's counts onto the menu items with the same id, so
        // product 101 shows 3.
        assertEquals(3, ProductModule.changeProductOfCart(Arrays.asList(category), cart).get(0).mBuyNumNow);

        // The cart empties although sameRice is another object than the rice it holds.
        ProductModule.removeProduct(cart, sameRice);
        assertTrue(cart.isEmpty());
        cart.add(noodles);
        // getOrderData wraps the total with one child per line of id, count and price; price is
        // 0.0 because the helper never sets it.
        String json = new Gson().toJson(ProductModule.getOrderData(30, cart));
        assertEquals("[{\"totalprice\":30.0,\"child\":[{\"pro_id\":201,\"num\":1,\"price\":0.0}]}]", json);
    }

    private static ProductChildItem product(int id, int count) {
        ProductChildItem item = new ProductChildItem();
        item.id = id;
        item.mBuyNumNow = count;
        return item;
    }

    @Test
    public void orderStatusesAndTheirPayStatus() {
        assertEquals("待付款", ProductModule.getOrderStatus(0));
        assertEquals("待收货", ProductModule.getOrderStatus(2));
        assertEquals("已完成", ProductModule.getOrderStatus(3));
        assertEquals("已取消", ProductModule.getOrderStatus(4));
        assertEquals("-1", OrderManagerModule.getPayStataus("-1"));
        // Statuses 3 and 4 both map to "1", -1 passes through unchanged and 2 gives an empty
        // string.
        assertEquals("1", OrderManagerModule.getPayStataus("3"));
        assertEquals("1", OrderManagerModule.getPayStataus("4"));
        assertEquals("", OrderManagerModule.getPayStataus("2"));
    }

    @Test
    public void aFailedAnswerKeepsOnlyItsErrorFieldsAndAnUnreadableOneFails() throws Exception {
        MediaType json = MediaType.parse("application/json");
        // one converter serves every call of a service method
        Converter<ResponseBody, ?> converter = CustomConverterFactory.create()
                .responseBodyConverter(CreateOrderBean.class, new Annotation[0], null);
        // An error_code other than "ok" gives a bean that keeps msg and drops data, even when the
        // answer carries data.
        CreateOrderBean bean = (CreateOrderBean) converter.convert(ResponseBody.create(json,
                "{\"error_code\":\"1\",\"msg\":\"冰镇可乐已售罄\",\"data\":{\"order_id\":7}}"));
        assertFalse(bean.isSucceed());
        assertEquals("冰镇可乐已售罄", bean.msg);
        assertNull(bean.data);

        // With "ok" the same converter keeps the data, so its first, failed answer left nothing
        // behind.
        bean = (CreateOrderBean) converter.convert(ResponseBody.create(json,
                "{\"error_code\":\"ok\",\"msg\":\"\",\"data\":{\"order_id\":8}}"));
        assertEquals(8, bean.data.order_id);
        try {
            // An empty body must throw IOException instead of returning an order.
            converter.convert(ResponseBody.create(json, ""));
            fail("an empty answer gave an order");
        } catch (IOException expected) {
            // the call fails; the answer before is not given again
        }
    }

    @Test
    public void anAnswerThatIsNotOkGoesToFailureWithAToast() {
        // Holds what onFailure receives, so it can be checked once the call is done.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // the server has no getUserId: it answers 404
        RestfulService.getDinnerServiceAPI().getUserId(GTDinnerUtil.getSignMap(new TreeMap<String, String>()))
                .enqueue(new Callback<GTUser>() {
                    @Override
                    public void onResponseOK(Call<GTUser> call, Response<GTUser> response) {
                    }

                    @Override
                    public void onFailure(Call<GTUser> call, Throwable t) {
                        failure.set(t);
                    }
                });
        // The app's Callback is expected both to show the "服务器异常!" toast and to pass the failure
        // on to onFailure.
        assertToast("服务器异常!");
        assertNotNull(failure.get());
    }

    @Test
    public void datesAsTheScreensShowThem() {
        assertEquals("2018年12月12日", DateUtil.formatDate("2018-12-12 08:05:09"));
        assertEquals("08:05:09", DateUtil.formatDate2("2018-12-12 08:05:09"));
        assertEquals("12.05", DateUtil.transDate("2018-12-05"));
        // 14 minutes 5 seconds is (14 × 60 + 5) × 1000 = 845000 ms, shown with two-digit seconds.
        assertEquals("14分05秒", DateUtil.getHM((14 * 60 + 5) * 1000L));
        // A moment one day ahead counts as 1, the day after today.
        assertEquals(1, DateUtil.getToDayString(new java.util.Date(System.currentTimeMillis() + 86400000L)));
    }

    @Test
    public void keyboardKeepsOneLeadingLetter() {
        // The train number keyboard is reached from the home screen's cart info, then the ride
        // number field.
        host.launch();
        host.tap("@tv_cart_info");
        host.tap("@tv_ride_number");
        // For "D12": 1 and 2 give "12", a letter takes the single leading place so D replaces G,
        // and 删除 drops the trailing 3.
        for (String key : new String[]{"1", "2", "G", "3", "D", "删除"}) {
            host.tap(key);
        }
        assertEquals("D12", ((EditText) host.find("@tv_ride_number")).getText().toString());
    }
}
