/*
 * Registers the app with the WeChat SDK when constructed, and turns the server's WeChat pay
 * parameters into a PayReq sent to the WeChat client.
 */
package com.fenvilia.order.util.pay.wxpay;

import android.app.Activity;
import android.content.Context;

import com.fenvilia.order.config.Keys;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信支付，结果由 wxapi.WXPayEntryActivity 接收
 */
public class WXPayUtils {
    private final IWXAPI api;

    public WXPayUtils(Context context) {
        // false：不校验微信客户端的签名
        api = WXAPIFactory.createWXAPI(context, Keys.WX_APP_ID, false);
        // registerApp ties the app id to this api instance before any request is sent.
        api.registerApp(Keys.WX_APP_ID);
    }

    public void sendPayReq(WeChatPay.DataBean data, Activity activity) {
        PayReq req = new PayReq();
        // Only appId comes from the app's constant; every other field, including the sign, is
        // copied unchanged from the server's data.
        req.appId = Keys.WX_APP_ID;
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }
}
