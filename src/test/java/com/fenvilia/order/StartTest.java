package com.fenvilia.order;

import com.fenvilia.order.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensMainActivityWithItsTabsAndTheMenu() {
        assertTrue(host.launch() instanceof MainActivity);
        assertShown("首页");
        assertShown("订单");
        assertShown("我的");
        assertShown("红烧牛肉饭");
    }
}
