// Stand-in for the Alipay SDK, a billing service (not served by any registry): only what this app calls. It
// always answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask, a billing service (not served by any registry): only the members
 * this app calls. It always answers unpaid: resultStatus "6001" (the user cancelled), never a paid status.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once (the app calls it off the main thread) with resultStatus "6001", a memo and an
     * empty result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消支付");
        result.put("result", "");
        return result;
    }
}
