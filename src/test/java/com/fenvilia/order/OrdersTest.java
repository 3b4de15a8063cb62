package com.fenvilia.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.fenvilia.order.activity.PayTypeSelectActivity;
import com.fenvilia.order.activity.trainOrdering.OrderMealDetailActivity;
import com.fenvilia.order.fragment.trainOrdering.OrderMannagerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 8-10: the orders tab, the order detail and the invoice. The member and its orders are made
 * through the server's endpoints (the menu and order form are other jobs' tests); paid (2) and
 * finished (3) states are set here, since nothing in the server marks an order paid.
 */
public class OrdersTest extends AppTest {
    @Test
    public void ordersTabListsEachStatusInPagesRefreshesAndUrges() throws Exception {
        List<String> buyers = new ArrayList<>();
        buyers.add("收货人"); // oldest: the only row of the 全部 tab's second page
        buyers.add("完成人");
        for (int i = 2; i <= 10; i++) {
            buyers.add("乘客" + i);
        }
        int[] ids = memberWithOrders(buyers.toArray(new String[0]));
        setStatus(ids[0], 2);
        setStatus(ids[1], 3);
        logIn();

        assertTrue(pageShows("订餐人：乘客10"));
        for (int i = 0; i < 12 && !"没有更多数据了".equals(ShadowToast.getTextOfLatestToast()); i++) {
            host.swipe("@refreshLayout", -300); // drag up: the list scrolls to its end, then loads the next page
        }
        assertToast("没有更多数据了");
        assertTrue(pageShows("订餐人：收货人"));

        int newest = order("乘客11");
        for (int i = 0; i < 12 && !pageShows("订餐人：乘客11"); i++) {
            host.swipe("@refreshLayout", 300); // drag down: the list scrolls to its top, then refreshes
        }
        assertTrue(host.screen(), pageShows("订餐人：乘客11"));
        synchronized (server) {
            server.order(newest).train = ""; // an order without its train, in a row that showed one
        }
        host.swipe("@refreshLayout", 300);
        assertEquals("", ((TextView) inPage("@tv_train_number").get(0)).getText().toString());

        host.tap("待付款");
        assertTrue(pageShows("订餐人：乘客11"));
        for (View status : inPage("@tv_iscancel")) {
            assertEquals("待付款", ((TextView) status).getText().toString());
        }
        host.tap("已完成");
        assertTrue(pageShows("订餐人：完成人") && pageShows("已完成") && !pageShows("催单"));
        host.tap("已取消");
        assertTrue(pageShows("暂无订单"));

        host.tap("待收货");
        assertTrue(pageShows("订餐人：收货人") && pageShows("待收货"));
        tapInPage("催单");
        assertShown("是否需要催单？");
        host.tap("确定");
        assertToast("催单成功，请耐心等待");
        assertFalse(server.order(ids[0]).urgetime.isEmpty());

        // a tap on the tab, which asks for its list
        rebuiltBeforeTheAnswer(() -> ((View) host.find("已完成").getParent()).performClick());
        host.tap("订单");
        host.tap("已完成");
        assertTrue(host.screen(), pageShows("订餐人：完成人"));
    }

    @Test
    public void orderDetailShowsAnUnpaidOrderWithItsCountdownAndPayButton() throws Exception {
        int id = memberWithOrders("李四")[0];
        logIn();
        tapInPage("订餐人：李四");

        assertTrue(host.current() instanceof OrderMealDetailActivity);
        assertShown("待付款");
        assertShown("李四  " + phone);
        assertShown("G101 5车12A");
        assertShown("矿泉水");
        assertShown("×1");
        assertShown("3.00");
        TextView countdown = (TextView) host.find("@tv_countdown");
        String before = countdown.getText().toString();
        assertTrue(before, before.matches("\\d\\d分\\d\\d秒后订单失效"));
        host.pass(2);
        assertNotEquals(before, countdown.getText().toString());

        host.tap("去支付");
        assertTrue(host.waitFor(() -> host.current() instanceof PayTypeSelectActivity));
        host.back();
        tapInPage("订餐人：李四");
        setStatus(id, 2); // paid elsewhere: the pay screen refuses it and closes, and the order reloads
        host.tap("去支付");
        assertShown("订单已支付");
        host.pass(2);
        assertEquals(View.GONE, host.current().findViewById(R.id.tv_countdown).getVisibility());
        assertShown("订单已支付");
    }

    @Test
    public void finishedOrderGetsAnInvoiceThatReadsBackAndIsMailedAgain() throws Exception {
        int[] ids = memberWithOrders("赵六", "王五");
        int id = ids[1];
        setStatus(ids[0], 3);
        setStatus(id, 3);
        logIn();
        host.tap("已完成");
        tapInPage("订餐人：王五");
        assertShown("订单已支付");
        host.tap("开具发票");

        assertShown("添加发票抬头");
        host.tap("单位");
        host.type("@et_company_name", "广州某某科技有限公司");
        host.type("@et_duty_paragraph", "91440101MA59XXXX1X");
        host.type("@et_email", "wang@example");
        host.tap("提交");
        assertToast("请输入正确电子邮箱");
        assertNull(server.order(id).invoice);
        host.type("@et_email", "wang@example.com");
        host.tap("提交");
        assertToast("已完成");
        Order.Invoice invoice = server.order(id).invoice; // found by the order's bill id
        assertEquals("2", invoice.type);
        assertEquals("广州某某科技有限公司", invoice.gpName);

        assertShown("查看发票");
        host.tap("查看发票");
        assertShown("发票信息");
        assertShown("91440101MA59XXXX1X");
        assertFalse(host.find("@et_company_name").isEnabled());
        host.type("@et_email", "finance@example.com");
        host.tap("重发电子邮箱");
        assertTrue(host.waitFor(() -> host.current() instanceof OrderMealDetailActivity));
        assertEquals("finance@example.com", invoice.mail);
        assertEquals(2, invoice.mailed);

        host.tap("@iv_back");
        tapInPage("订餐人：赵六");
        host.tap("开具发票"); // a personal title: a name, no tax number
        host.type("@et_company_name", "赵六");
        host.type("@et_email", "zhao@example.com");
        host.tap("提交");
        assertToast("已完成");
        assertEquals("1", server.order(ids[0]).invoice.type);
    }

    /**
     * Registers a new member through the server and gives it one order per buyer, oldest first.
     */
    private int[] memberWithOrders(String... buyers) throws IOException {
        newMember();
        int[] ids = new int[buyers.length];
        for (int i = 0; i < buyers.length; i++) {
            ids[i] = order(buyers[i]);
        }
        return ids;
    }



    private void setStatus(int orderId, int status) {
        synchronized (server) {
            server.order(orderId).status = status;
        }
    }


    /**
     * The orders tab's page in front. The ViewPager lays out every page, so the screen holds them all.
     */
    private View page() {
        for (Fragment tab : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof OrderMannagerFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page.getUserVisibleHint()) {
                        return page.getView();
                    }
                }
            }
        }
        throw new IllegalStateException("no orders page\n" + host.screen());
    }

    private List<View> inPage(String what) {
        List<View> found = new ArrayList<>(host.findAll(what));
        found.removeIf(v -> !isInside(v, page()));
        return found;
    }

    private static boolean isInside(View v, View root) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (p == root) {
                return true;
            }
        }
        return false;
    }

    private boolean pageShows(String text) {
        return !inPage(text).isEmpty();
    }

    private void tapInPage(String text) {
        View view = inPage(text).get(0);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle();
    }
}
