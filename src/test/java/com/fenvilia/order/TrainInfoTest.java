package com.fenvilia.order;

import com.fenvilia.order.activity.InputCartInfoActivity;
import com.fenvilia.order.activity.LoginActivity;
import com.fenvilia.order.activity.ScannerCodeActivity;
import com.fenvilia.order.activity.StationSelectActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 1 to 4: the start, the tabs, the train info and the scan.
 */
public class TrainInfoTest extends AppTest {

    @Test
    public void startOffersTheNewVersionAndRefusesAForeignDownload() {
        server.settings.setProperty("version.code", "2");
        host.launch();
        assertShown("检测到新版本：1.1.0");
        host.answerPermissions(false);
        assertShown("请在设置-应用-列车点餐-权限中开启\"存储\" 权限，否则无法正常使用");
        host.tap("更新");
        assertToast("版本更新失败");
        assertShown("100%");
    }

    @Test
    public void cancellingAForcedUpdateExits() {
        server.settings.setProperty("version.code", "2");
        server.settings.setProperty("version.upgrade", "1");
        try {
            host.launch();
            host.tap("取消");
            assertTrue(host.exited());
        } finally {
            server.settings.setProperty("version.upgrade", "0");
        }
    }

    @Test
    public void twoBackPressesExit() {
        host.launch();
        host.back();
        assertToast("再按一次退出程序");
        assertFalse(host.exited());
        host.back();
        assertTrue(host.exited());
    }

    @Test
    public void ordersTabAsksForLoginAndMeTabShowsTheAccount() {
        host.launch();
        host.tap("订单");
        assertTrue(host.current() instanceof LoginActivity);
        host.back();
        host.tap("我的");
        assertShown("登录/注册");
    }

    @Test
    public void trainAndStationsReachTheHomeHeader() {
        host.launch();
        host.tap("@tv_cart_info");
        assertTrue(host.current() instanceof InputCartInfoActivity);
        host.tap("下一步");
        assertToast("请先选择车次");
        host.tap("@tv_ride_number");
        for (String key : new String[]{"G", "1", "0", "1"}) {
            host.tap(key);
        }
        host.tap("下一步");
        host.tap("@tv_after");
        assertTrue(host.current() instanceof StationSelectActivity);
        assertShown("济南西");
        host.tap("确定");
        assertToast("请选择上车站和下车站");
        host.tap("济南西");
        host.tap("上海虹桥");
        host.tap("确定");
        assertShown(today() + " G101 济南西—上海虹桥（点击修改）");
    }

    @Test
    public void aScannedTrainReachesTheHomeHeader() {
        host.launch();
        host.tap("@iv_right");
        ScannerCodeActivity scanner = (ScannerCodeActivity) host.current();
        scanner.onScanned("X999");
        assertToast("未查询到该车次");
        scanner.onScanned("G101-B");
        assertShown(today() + " G101（点击修改）");
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }
}
