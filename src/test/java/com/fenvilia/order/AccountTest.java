/*
 * End-to-end account tests drive the app through host taps, typing and view lookups against the
 * in-process stub server. Members are seeded straight into the server's list under a phone number
 * unique to each test. Each test then checks the screen, the stored preferences and the server's
 * own state (tokens, passwords, points) against one another. Every helper here reads the shared
 * host, so it is only valid between launch and the close run after each test.
 */
package com.fenvilia.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilia.order.activity.IntegralActivity;
import com.fenvilia.order.activity.LoginActivity;
import com.fenvilia.order.activity.MainActivity;
import com.fenvilia.order.activity.WebViewActivity;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Member;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 11-17: log in, register, passwords, WeChat, the me tab, points and the rules page.
 */
public class AccountTest extends AppTest {
    /**
     * Counts phone numbers handed out in this JVM, so tests never collide on a member.
     */
    private static int phones;

    /** a phone number no other test uses */
    private static String newPhone() {
        // The first call gives "13705120001"; past 9999 calls the number gains a digit.
        return String.format("1370512%04d", ++phones);
    }

    /** a member the server already has (test code, as a registered user) */
    private static Member member(String phone, String password) {
        // Locked because the server's threads read the same list; ids follow list size, so the
        // first seeded member gets id 1 and avatar "/img/avatar/1.png".
        synchronized (server) {
            Member m = new Member();
            m.id = server.members.size() + 1;
            m.mobile = phone;
            m.password = password;
            m.avatar = "/img/avatar/" + m.id + ".png";
            server.members.add(m);
            return m;
        }
    }

    /** starts the app and logs the phone in by password from the me tab */
    private void launchLoggedIn(String phone, String password) {
        host.launch();
        host.tap("我的");
        host.tap("登录/注册");
        host.type("@et_phone", phone);
        host.type("@et_pwd", password);
        host.tap("@tv_go_login");
        // The logout entry only appears once the login has finished and the me tab shows it.
        assertShown("退出登录");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private String pref(String key) {
        // A missing key reads as "", so unset prefs compare as empty.
        return SpUtil.getPrefString(host.current(), key, "");
    }

    private List<Class<?>> classes() {
        List<Class<?>> list = new ArrayList<>();
        // The classes of the host's open activities, bottom to top; job 12 expects only
        // MainActivity left, so the login and register screens must have finished.
        for (android.app.Activity a : host.activities()) {
            list.add(a.getClass());
        }
        return list;
    }

    @Test
    public void job11_logsInByPasswordOrSmsCode() {
        String phone = newPhone();
        member(phone, "abc123");
        host.launch();
        host.tap("订单");
        assertTrue(host.current() instanceof LoginActivity);
        // Seven digits is not a phone number, so the login is refused before any password check.
        host.type("@et_phone", "2390000");
        host.tap("@tv_go_login");
        assertToast("请输入正确的手机号");
        host.type("@et_phone", phone);
        // Five characters fail the length rule; abc124 passes it and then fails on the server as
        // the wrong password.
        host.type("@et_pwd", "abc12");
        host.tap("@tv_go_login");
        assertToast("请输入6-20位密码");
        host.type("@et_pwd", "abc124");
        host.tap("@tv_go_login");
        assertToast("密码错误");

        host.tap("短信登录");
        host.tap("@tv_go_login");
        assertToast("请输入验证码");
        host.tap("获取验证码");
        assertToast("验证码发成功，请注意查收短信");
        // The countdown shows "60s" at once; after 3 seconds anything from 55s to 57s is accepted
        // to allow for tick timing, and 60 more seconds bring back the plain text and enable it.
        assertEquals("60s", text("@tv_get_yzm"));
        host.pass(3);
        assertTrue(text("@tv_get_yzm").matches("5[5-7]s"));
        assertFalse(host.find("@tv_get_yzm").isEnabled());
        host.pass(60);
        assertEquals("获取验证码", text("@tv_get_yzm"));
        assertTrue(host.find("@tv_get_yzm").isEnabled());
        host.type("@et_pwd", server.smsCode(phone));
        host.tap("@tv_go_login");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(phone, pref("mobile"));
        // The avatar is stored as the server's base url plus the member's relative path.
        assertEquals(server.url() + "/img/avatar/" + server.member(phone).id + ".png", pref("avatar"));
        // The stored token must sit inside the saved user info and map, on the server, to this
        // very member.
        assertTrue(pref("userinfo").contains(pref("token")));
        assertEquals(server.member(phone), server.tokens.get(pref("token")));
        host.tap("订单");
        assertEquals("我的订单", text("@tv_title"));
        assertTrue(host.find("@tv_order").isSelected());
    }

    @Test
    public void job12_registersANewPhone() {
        String taken = newPhone();
        member(taken, "abc123");
        String phone = newPhone();
        host.launch();
        host.tap("我的");
        host.tap("登录/注册");
        host.tap("注册账号");
        host.type("@et_phone", taken);
        host.tap("获取验证码");
        assertToast("该手机号已注册");
        host.type("@et_phone", phone);
        host.tap("获取验证码");
        String code = server.smsCode(phone);
        host.type("@et_code", code);
        host.type("@et_pwd", "abcdef");
        host.tap("@tv_go_login");
        assertToast("密码必须包含数字+字母");
        host.type("@et_pwd", "abc123");
        host.tap("@tv_go_login");
        // Registering leaves MainActivity alone on the stack.
        assertEquals(Arrays.asList(MainActivity.class), classes());
        assertEquals("abc123", server.member(phone).password);
        assertEquals(phone, text("@tv_show"));
        assertEquals(server.member(phone), server.tokens.get(pref("token")));
        // No logged request may contain the password or the SMS code.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) { // the requests are logged without them
            assertFalse(item.msg, item.msg.contains("abc123") || item.msg.contains(code));
        }
    }

    @Test
    public void job13_resetsTheForgottenPassword() {
        String phone = newPhone();
        member(phone, "abc123");
        host.launch();
        host.tap("订单");
        host.tap("忘记密码？");
        host.type("@et_phone", phone);
        host.tap("获取验证码");
        // A wrong code must leave the password unchanged, which the login with abc123 below would
        // otherwise not detect.
        host.type("@et_code", "x");
        host.type("@et_pwd", "new456");
        host.tap("@btn_confirm");
        assertToast("验证码错误");
        host.type("@et_code", server.smsCode(phone));
        host.tap("@btn_confirm");
        assertToast("密码修改成功");
        assertTrue(host.current() instanceof LoginActivity);
        host.type("@et_phone", phone);
        host.type("@et_pwd", "abc123");
        host.tap("@tv_go_login");
        assertToast("密码错误");
        host.type("@et_pwd", "new456");
        host.tap("@tv_go_login");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(phone, pref("mobile"));
    }

    @Test
    public void job14_logsInByWeChatAndBindsWeChat() {
        // WeChat login with no account creates exactly one member, checked against this count.
        int before = server.members.size();
        host.launch();
        host.tap("订单");
        host.tap("@wechat_login");
        assertTrue(host.current() instanceof MainActivity);
        Member wx = server.tokens.get(pref("token"));
        assertEquals(before + 1, server.members.size());
        assertNotNull(wx.openId);
        // WeChat members get their avatar from "/img/wx/" plus their open id.
        assertEquals(server.url() + "/img/wx/" + wx.openId + ".png", pref("avatar"));
        host.tap("我的");
        host.tap("退出登录");
        host.tap("确定");

        String phone = newPhone();
        member(phone, "abc123");
        host.tap("登录/注册");
        host.type("@et_phone", phone);
        host.type("@et_pwd", "abc123");
        host.tap("@tv_go_login");
        host.tap("绑定微信");
        assertToast("绑定成功");
        assertNotNull(server.member(phone).openId);
        // Binding gives the phone member its own open id, different from the one the WeChat-only
        // member got.
        assertNotEquals(wx.openId, server.member(phone).openId);
    }

    @Test
    public void job15_meTabShowsTheLoginAndLogsOut() throws Exception {
        String phone = newPhone();
        member(phone, "abc123");
        launchLoggedIn(phone, "abc123");
        ImageView avatar = (ImageView) host.find("@iv_user");
        // The avatar loads asynchronously, so the test waits for the drawable instead of checking
        // once.
        assertTrue(host.waitFor(() -> avatar.getDrawable() != null));
        assertEquals(phone, text("@tv_show"));

        // A file put in the cache dir must be gone after clearing the cache.
        File cached = new File(host.current().getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        host.tap("清理缓存");
        assertToast("清理完成");
        assertFalse(cached.exists());

        host.tap("修改密码");
        assertEquals(phone, text("@et_phone"));
        // Changing the password while logged in fills in the member's own phone and locks the
        // field.
        assertFalse(host.find("@et_phone").isEnabled());
        host.tap("获取验证码");
        host.type("@et_code", server.smsCode(phone));
        host.type("@et_pwd", "new789");
        host.tap("@btn_confirm");
        assertToast("密码修改成功");
        assertEquals("new789", server.member(phone).password);

        String token = pref("token");
        host.tap("退出登录");
        // Cancelling the dialog keeps the login.
        host.tap("取消");
        assertEquals(phone, text("@tv_show"));
        host.tap("退出登录");
        assertShown("确定退出吗？");
        host.tap("确定");
        // Confirming removes the token on the server, not only on the device.
        assertNull(server.tokens.get(token));
        assertEquals("登录/注册", text("@tv_show"));
        assertTrue(host.findAll("退出登录").isEmpty());
        assertTrue(host.findAll("我的积分").isEmpty());
        assertFalse(GTDinnerUtil.isLogin(host.current()));
        assertTrue(host.waitFor(() -> avatar.getDrawable() == null));

        host.tap("登录/注册"); // again, and out while the page is rebuilt
        host.type("@et_phone", phone);
        host.type("@et_pwd", "new789");
        host.tap("@tv_go_login");
        token = pref("token");
        host.tap("退出登录");
        // The confirm is clicked and the activity recreated while the server is held; the logout
        // must still complete once the server answers.
        rebuiltBeforeTheAnswer(() -> host.find("确定").performClick());
        assertNull(server.tokens.get(token));
        assertFalse(GTDinnerUtil.isLogin(host.current()));
    }

    @Test
    public void job16_signsInForPoints() {
        String phone = newPhone();
        Member m = member(phone, "abc123");
        // Eleven past days of sign-ins: index (11 - day) % 7 gives day 11 five points and day 5
        // twenty; day 4 wraps to index 0 and days 4..1 earn 5, 5, 10, 10, so today is the fifth
        // day of a new run, worth run[4] = 15.
        int[] run = {5, 5, 10, 10, 15, 15, 20};
        LocalDateTime now = LocalDateTime.now(server.clock);
        synchronized (server) {
            for (int day = 11; day >= 1; day--) {
                LocalDateTime t = now.minusDays(day);
                int points = run[(11 - day) % 7];
                m.signIns.add(t);
                m.history.add(new Member.PointsRow(t.format(StubServer.DATE_TIME), "签到" + day, 1, points));
                m.points += points;
            }
        }
        int points = m.points;
        launchLoggedIn(phone, "abc123");
        host.tap("我的积分");
        assertShown("签到1");
        assertEquals("签到", text("@tv_integral"));
        // The streak counts the four days since the run wrapped.
        assertEquals("4", text("@tv_signin_day"));
        List<View> strip = host.findAll("@tv_status");
        // The tiles of days already signed are blank, and the fifth tile offers +15 for today.
        for (int i = 0; i < 4; i++) {
            assertEquals("", ((TextView) strip.get(i)).getText().toString());
        }
        assertEquals("+15", ((TextView) strip.get(4)).getText().toString());
        assertEquals("今天", ((TextView) host.findAll("@tv_date").get(4)).getText().toString());

        RecyclerView history = (RecyclerView) host.find("@recyclerView");
        // History loads ten rows a page; scrolling to the last row fetches the eleventh.
        assertEquals(10, history.getAdapter().getItemCount());
        history.scrollToPosition(9);
        assertTrue(host.waitFor(() -> history.getAdapter().getItemCount() == 11));

        // Signing in adds 15 both on screen and on the server, and the streak becomes 5.
        host.tap("@rl_signin");
        history.scrollToPosition(0);
        assertShown("连续签到第5天");
        assertEquals((points + 15) + "分", text("@tv_integral"));
        assertEquals(points + 15, m.points);
        assertEquals("5", text("@tv_signin_day"));
        assertEquals("", ((TextView) host.findAll("@tv_status").get(4)).getText().toString());
        // A second tap the same day must not add points.
        host.tap("@rl_signin"); // signed today: the tile takes no tap
        assertEquals(points + 15, m.points);
    }

    @Test
    public void job17_rulesOpenTheServersPage() {
        String phone = newPhone();
        member(phone, "abc123");
        launchLoggedIn(phone, "abc123");
        host.tap("我的积分");
        host.tap("积分规则");
        assertTrue(host.current() instanceof WebViewActivity);
        TextView title = (TextView) host.find("@tv_title");
        assertEquals("积分规则", title.getText().toString());
        // The rules page gets a white title on the bg_ff4848 background.
        assertEquals(0xffffffff, title.getCurrentTextColor());
        assertEquals(R.drawable.bg_ff4848, shadowOf(host.find("@root_title").getBackground()).getCreatedFromResId());
        WebView web = webView(host.find("@content"));
        // The rules page is the server's static HTML under the base url.
        assertEquals(server.url() + "/html/memberPointsRule.html", shadowOf(web).getLastLoadedUrl());
        host.tap("@iv_back");
        assertTrue(host.current() instanceof IntegralActivity);

        // Started with a title and no URL, the page still shows the title and can go back.
        Bundle noUrl = new Bundle();
        noUrl.putString("TITLE", "积分规则");
        host.current().startActivity(new Intent(host.current(), WebViewActivity.class).putExtras(noUrl));
        host.settle();
        assertEquals("积分规则", text("@tv_title"));
        host.tap("@iv_back");
        assertTrue(host.current() instanceof IntegralActivity);
    }

    /**
     * Depth-first search for the first WebView at or under the view; null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
