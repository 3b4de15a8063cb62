package com.fenvilia.order;

import com.fenvilia.order.bean.product.ProductChildItem;
import com.fenvilia.order.module.livedata.ProductBindData;
import com.fenvilia.order.module.livedata.ProductLiveData;
import com.fenvilia.order.request.ServiceAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubhost.Host;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app in its host against the backend replacement, started once in process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    protected Host host;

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
}
