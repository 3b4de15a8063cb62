package com.fenvilia.order;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilia.order.activity.InputCartInfoActivity;
import com.fenvilia.order.activity.MainActivity;
import com.fenvilia.order.activity.PayResultActivity;
import com.fenvilia.order.activity.PayTypeSelectActivity;
import com.fenvilia.order.activity.ScannerCodeActivity;
import com.fenvilia.order.activity.StationSelectActivity;
import com.fenvilia.order.activity.trainOrdering.CommodityDetailActivity;
import com.fenvilia.order.activity.trainOrdering.OrderMealDetailActivity;
import com.fenvilia.order.activity.trainOrdering.TrainSubmitOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubserver.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 5-7: the menu, the order form and the payment. The train comes from the scanner (its
 * onScanned in the camera's place); a member is made through the server's own endpoints
 * (registering is another job's test) and logs in through LoginActivity.
 */
public class MenuOrderPayTest extends AppTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded for real: the shown ones are the server's
    public void menuKeepsCategoriesProductsStockAndCartInStepAndTheDetailAddsToTheCart() {
        server.product(202).number = 2;
        rebuiltBeforeTheAnswer(host::launch); // the screen is rebuilt while its menu loads
        assertTrue(host.waitFor(() -> picture(((ViewGroup) host.find("@vp_auto")).getChildAt(0)) == colour("/img/banner.png")));
        host.tap("@iv_buy_add"); // no train yet: it is asked for first
        assertTrue(host.current() instanceof InputCartInfoActivity);
        host.back();

        scan("K511"); // a train without delivery slots
        host.tap("饮品");
        assertEquals("饮品", text("@tv_right_tips"));
        assertShown("矿泉水");
        assertSelected(2);
        host.swipe("@lv_right", row() / 2f); // a drag down by half a product: back to 面食
        assertEquals("面食", text("@tv_right_tips"));
        assertSelected(1);
        assertShown("鲜肉水饺");
        for (int i = 0; i < 3; i++) {
            host.tap("@iv_buy_add"); // stock 2
        }
        assertEquals("2", text("@tv_buy_num"));
        host.tap("@iv_buy_minus");
        assertEquals("1", text("@tv_buy_num"));
        host.tap("套餐");
        host.tap("@iv_buy_add");
        assertEquals("2", text("@tv_num"));

        host.tap("@rl_shop_cart");
        assertShown("鲜肉水饺");
        assertEquals("70.50", text("@tv_total_money"));
        host.tap("@iv_buy_add", 0); // the popup's 鲜肉水饺: back to its stock
        assertEquals("96.00", text("@tv_total_money"));
        assertShown("3"); // the popup's count
        host.tap("@ll_back");
        assertEquals("3", text("@tv_num"));

        host.tap("红烧牛肉饭");
        assertTrue(host.current() instanceof CommodityDetailActivity);
        assertShown("精选牛腩慢炖，配米饭和时蔬。");
        assertShown("45.00");
        assertShown("剩余" + server.product(101).number + "份");
        assertTrue(host.waitFor(() -> picture(host.find("@iv_pic")) == colour("/img/p101.png")));
        host.tap("@iv_buy_add");
        assertEquals("2", text("@tv_buy_num"));
        assertEquals("141.00", text("@tv_total_money"));
        host.tap("@iv_buy_minus");
        assertEquals("96.00", text("@tv_total_money"));
        host.tap("@iv_buy_minus"); // none left: the totals follow the cart
        assertEquals("51.00", text("@tv_total_money"));
        host.tap("加入购物车");
        assertEquals("96.00", text("@tv_total_money"));
        host.tap("@rl_shopping_cart");
        assertShown("鲜肉水饺");
        assertEquals("96.00", text("@tv_total_money"));
        host.tap("去结算"); // no stations yet: they are picked first, then the form opens
        assertTrue(host.current() instanceof StationSelectActivity);
        host.tap("广州");
        host.tap("长沙");
        host.tap("确定");
        assertTrue(host.current() instanceof TrainSubmitOrderActivity);
        host.tap("@tv_choice_time");
        assertToast("抱歉，不在配送时间段，无法订餐");
    }

    @Test
    public void newUserOrdersTwoProductsOneAtItsStockLimitAndTheOrderLandsUnpaid() throws IOException {
        server.product(202).number = 2;
        newMember();
        host.launch();
        scan("G101-A");
        host.tap("面食");
        host.swipe("@lv_right", -row() * 1.5f); // a drag up past 牛肉面: on to 鲜肉水饺
        host.tap("@iv_buy_add");
        host.tap("@iv_buy_add"); // 鲜肉水饺: all its stock
        host.tap("套餐");
        host.tap("@iv_buy_add");
        host.tap("@rl_shop_cart");
        host.tap("去结算"); // no stations yet: picked first (request 99), the cart stays
        host.tap("北京南");
        host.tap("南京南");
        host.tap("确定");
        assertTrue(host.screen(), text("@tv_cart_info").endsWith("G101 北京南—南京南（点击修改）"));
        host.tap("@rl_shop_cart");
        host.tap("去结算");

        assertTrue(host.current() instanceof TrainSubmitOrderActivity);
        assertShown("×2");
        assertShown("¥25.50");
        assertShown("¥45.00");
        assertEquals("96.00", text("@tv_total_money"));
        host.tap("提交订单"); // not logged in: the login screen first
        host.type("@et_phone", phone);
        host.type("@et_pwd", "abc123");
        host.tap("@tv_go_login");
        assertTrue(host.current() instanceof TrainSubmitOrderActivity);
        host.tap("提交订单");
        assertToast("请输入姓名");
        host.type("@et_name", "张三");
        host.type("@et_phone", phone);
        host.tap("提交订单");
        assertToast("请选择车厢座位");
        host.tap("@tv_choice_seats");
        tapRow("@id_city", 1); // seat 1 with 无座 as its letter
        host.tap("确定");
        assertToast("选择错误");
        tapRow("@id_district", 1);
        host.tap("确定");
        assertEquals("1车1A", text("@tv_choice_seats")); // carriage A: the front unit's cars
        host.tap("提交订单");
        assertToast("请选择送餐时间");
        host.tap("@tv_choice_time");
        tapRow("@id_station", 1);
        host.tap("确定");
        assertEquals("09:00-09:30", text("@tv_choice_time"));
        server.product(202).number = 1; // another buyer took one meanwhile: the server refuses
        host.tap("提交订单");
        assertToast("鲜肉水饺库存不足，仅剩1份");
        assertTrue(host.current() instanceof TrainSubmitOrderActivity);
        server.product(202).number = 2;
        host.tap("提交订单");

        assertTrue(host.waitFor(() -> host.current() instanceof PayTypeSelectActivity));
        assertEquals("96.00", text("@tv_total_money"));
        Order order = server.orders.get(server.orders.size());
        assertEquals(phone, order.member.mobile);
        assertEquals(0, order.status);
        assertEquals(96.0, order.totalprice, 0);
        assertEquals("1A", order.site);
        assertEquals(2, order.items.get(0).num);
        assertEquals(0, server.product(202).number);
        host.back(); // leaves the pay screen for the orders tab
        assertTrue(host.current() instanceof MainActivity);
        assertShown("订餐人：张三");
        assertEquals(View.GONE, host.current().findViewById(R.id.tv_num).getVisibility()); // the home cart is empty
    }

    @Test
    public void bothPayMethodsAnswerUnpaidAndEndOnTheFailureScreen() throws IOException {
        newMember();
        int id = order("李四");
        logIn();
        host.tap("订餐人：李四");
        host.tap("去支付");
        assertTrue(host.current() instanceof PayTypeSelectActivity);
        assertShown("支付宝支付");
        assertShown("微信支付");
        assertEquals("3.00", text("@tv_total_money"));

        host.tap("确认支付"); // the first method: Alipay, whose cashier comes over the pay screen
        assertShown("支付宝：订单未支付");
        host.tap("返回商家");
        assertTrue(host.current() instanceof PayResultActivity);
        assertShown("很抱歉，支付失败");
        host.tap("查看订单");
        assertTrue(host.current() instanceof OrderMealDetailActivity);
        host.tap("去支付");

        ShadowToast.reset();
        host.tap("微信支付");
        host.tap("确认支付"); // WeChat Pay: the WeChat app's stand-in answers -2 to WXPayEntryActivity
        assertToast("取消支付");
        assertTrue(host.current() instanceof PayResultActivity);
        assertShown("很抱歉，支付失败");
        host.tap("重新支付");
        assertTrue(host.current() instanceof PayTypeSelectActivity);
        host.back();
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(host.find("订单").isSelected());
        assertEquals(0, server.order(id).status);
    }

    /** The scanner, with a decoded QR text in the camera's place. */
    private void scan(String qr) {
        host.tap("@iv_right");
        ((ScannerCodeActivity) host.current()).onScanned(qr);
        host.settle();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The height of a product's row. */
    private int row() {
        return ((ViewGroup) host.find("@lv_right")).getChildAt(0).getHeight();
    }

    private void assertSelected(int category) {
        assertEquals(0xff333333, ((TextView) host.findAll("@tv_menu").get(category)).getCurrentTextColor());
    }

    /** A tap on the wheel's row that many rows below its middle one. */
    private void tapRow(String wheel, int rows) {
        View view = host.find(wheel);
        float y = view.getHeight() / 2f + rows * view.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static int picture(View view) {
        ImageView image = (ImageView) view;
        return image.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    /** The server's pictures are of one colour taken from their path. */
    private static int colour(String path) {
        return 0xff000000 | (path.hashCode() & 0xffffff);
    }
}
