/*
 * Receives the callback intent from the WeChat SDK through an IWXAPI built with the app's WeChat
 * id. For a payment response it posts the result code as an event, and it closes itself after any
 * response. Because onNewIntent passes a reused activity's intent the same way, each callback is
 * handled.
 */
package com.fenvilia.order.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvilia.order.config.Keys;
import com.fenvilia.order.util.event.BaseEvent;
import com.fenvilia.order.util.event.EnumEventTag;
import com.fenvilia.order.util.event.EventManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页面
 * 支付结果以 WX_PAY_SUCCESS 事件发出，数据为 errCode（0 成功，-1 失败，-2 取消），由支付方式选择页面处理
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Keys.WX_APP_ID);
        // handleIntent reads the SDK data in the intent and calls back onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so getIntent returns this newer intent rather than the one that first started the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventManager.post(new BaseEvent(this, EnumEventTag.WX_PAY_SUCCESS.ordinal(), resp.errCode));
        }
        // Closes for every response type, not only payments.
        finish();
    }
}
