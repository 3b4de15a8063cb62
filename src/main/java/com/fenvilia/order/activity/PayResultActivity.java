/*
 * Shows the outcome of a payment, read from the "payResult" and "order_id" extras. The success
 * layout is the default and is switched to failure text, color and image when payment failed.
 * Every button and the back key leave by opening a page, posting a TrainOrderEvent that tells
 * MainActivity which tab to show (0 home, 1 orders) and finishing all activities tracked by
 * AppManager.
 */
package com.fenvilia.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.activity.trainOrdering.OrderMealDetailActivity;
import com.fenvilia.order.bean.TrainOrderEvent;
import com.fenvilia.order.util.AppManager;
import com.fenvilia.order.util.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.btn_1)
    TextView btn1;
    @BindView(R.id.btn_2)
    TextView btn2;
    @BindView(R.id.img_pay_result)
    ImageView imgPayResult;

    boolean paySucceed = false;
    String orderId;
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so the finishAllActivity calls below also close this screen.
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.pay_succeed));

        bundle = getIntent().getExtras();
        // Without extras, paySucceed stays false, so the failure layout is shown and orderId stays
        // null.
        if (bundle != null){
            paySucceed = (Boolean) bundle.getSerializable("payResult");
            orderId = bundle.getString("order_id");
        }

        if (!paySucceed){
            tvPayResult.setText("很抱歉，支付失败");
            tvPayResult.setTextColor(ContextCompat.getColor(this,R.color.c999999));
            btn1.setText("查看订单");
            btn2.setText("重新支付");
            tvTitle.setText(getString(R.string.pay_fail));
            imgPayResult.setImageResource(R.drawable.icon_pay_fail);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_1, R.id.btn_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();

                break;
            case R.id.btn_1:
                // On success the first button returns home: tab 0 is requested, MainActivity is
                // opened and every tracked activity is closed.
                if (paySucceed){//支付成功则返回首页
                    EventBus.getDefault().post(new TrainOrderEvent(0));
                    UIHelper.jumpActivity(this, MainActivity.class);
                    AppManager.getAppManager().finishAllActivity();
                }else{//失败，则查看订单，跳转到订单详情页面
                    go2OrderDetail();
                }

                break;
            case R.id.btn_2:

                if (paySucceed){//支付成功则查看订单详情
                    go2OrderDetail();
                }else{//失败，则重新选择支付方式
                    // Retrying forwards the original extras unchanged, so the payment selection
                    // screen gets the same order data.
                    Intent intent = new Intent(mContext,PayTypeSelectActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                    EventBus.getDefault().post(new TrainOrderEvent(1));
                    AppManager.getAppManager().finishAllActivity();
                }
                break;
        }
    }

    /**
     * 返回键监听事件
     */
    @Override
    public void onBackPressed() {
        //返回，直接返回到订单详情
        go2OrderDetail();
    }

    /**
     * 跳转到订单详情
     */
    public void go2OrderDetail(){
        // orderId may be null when the screen was opened without extras. The detail page is
        // opened, tab 1 is requested so the orders page shows, and every tracked activity is
        // closed; back also lands here, so it never just returns to the previous screen.
        Intent intent = new Intent();
        intent.putExtra("order_id",orderId);
        UIHelper.jumpIntentActivity(this, OrderMealDetailActivity.class,intent);

        EventBus.getDefault().post(new TrainOrderEvent(1));
        AppManager.getAppManager().finishAllActivity();
    }
}
