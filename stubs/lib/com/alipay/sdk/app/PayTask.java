// Stand-in for the Alipay SDK, a billing service (not served by any registry): only what this app calls. It
// always answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask, a billing service (not served by any registry): only the members
 * this app calls. It always answers unpaid: resultStatus "6001" (the user cancelled), never a paid status.
 * As Alipay does, its cashier screen comes over the paying activity, which gets back to the front when
 * the user leaves the cashier.
 */
public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the cashier and returns at once (the app calls it off the main thread) with resultStatus
     * "6001", a memo and an empty result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, Cashier.class)));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消支付");
        result.put("result", "");
        return result;
    }

    /**
     * The cashier screen of the stand-in: the order is left unpaid; 返回商家 closes it.
     */
    public static class Cashier extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            TextView text = new TextView(this);
            text.setText("支付宝：订单未支付");
            Button back = new Button(this);
            back.setText("返回商家");
            back.setOnClickListener(v -> finish());
            layout.addView(text);
            layout.addView(back);
            setContentView(layout);
        }
    }
}
