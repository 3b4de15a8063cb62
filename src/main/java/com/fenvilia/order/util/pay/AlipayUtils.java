/*
 * Runs an Alipay payment for an order string that must be set beforehand. It calls the SDK on a
 * new background thread because payV2 blocks until the payment finishes. It then posts the result
 * Map to the supplied Handler with what = ALIPAY_PAY.
 */
package com.fenvilia.order.util.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝工具类
 */

public class AlipayUtils {
    private Context context;
    private Handler handler;
    public static final int ALIPAY_PAY = 10;
    private String orderSting = "";

    /**
     * context must be an Activity, because run() casts it for PayTask.
     */
    public AlipayUtils(Context context, Handler handler) {

        this.context = context;
        this.handler = handler;
    }

    public void setOrderSting(String orderString) {
        this.orderSting = orderString;
    }

    /**
     * 调起支付宝
     */
    public void alipay() {
        try {
            new Thread() {
                @Override
                public void run() {
                    // orderSting starts as an empty string, so this returns early only if
                    // setOrderSting was given null.
                    if (orderSting == null) {
                        return;
                    }
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask((Activity) context);
                    // 调用支付接口
                    Map<String, String> result = alipay.payV2(orderSting, true);
                    Message msg = new Message();
                    msg.obj = result;
                    msg.what=ALIPAY_PAY;
                    handler.sendMessage(msg);
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
