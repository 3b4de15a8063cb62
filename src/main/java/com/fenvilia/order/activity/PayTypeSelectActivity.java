/*
 * Lets the user pick a payment method for an order and starts payment through Alipay or WeChat.
 * initView reads the order data from the launching intent's extras and loads the method list into
 * a PayTypeAdapter, whose taps come back through onClick and move selectedType. The next button
 * posts the selected method and hands the reply to the Alipay or WeChat helper. Alipay results
 * arrive through the WeakHandler and are acted on in onResume, WeChat results arrive in onEvent,
 * and both open PayResultActivity with the same extras plus a payResult flag.
 */
package com.fenvilia.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvilia.order.R;
import com.fenvilia.order.adapter.PayTypeAdapter;
import com.fenvilia.order.bean.BaseData;
import com.fenvilia.order.bean.PayTypeList;
import com.fenvilia.order.bean.TrainOrderEvent;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.AppManager;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.PayResult;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.util.UIHelper;
import com.fenvilia.order.util.WeakHandler;
import com.fenvilia.order.util.event.BaseEvent;
import com.fenvilia.order.util.event.EnumEventTag;
import com.fenvilia.order.util.pay.AliPaymentBean;
import com.fenvilia.order.util.pay.AlipayUtils;
import com.fenvilia.order.util.pay.wxpay.WXPayUtils;
import com.fenvilia.order.util.pay.wxpay.WeChatPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class PayTypeSelectActivity extends BaseActivity implements WeakHandler.HandleMsgListener, PayTypeAdapter.ClickItemListerner {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Passed to AlipayUtils so the Alipay result reaches handleMsg.
     */
    private WeakHandler mHandler;
    String totalPrice;
    String orderId;
    String protype;
    String train;
    String bid;
    /**
     * Set by handleMsg from the Alipay result and cleared by onResume once it has opened the
     * result screen.
     */
    PayResult payResult;
    /**
     * Index into payTypeList's data; it stays 0, the first method, until the user taps another
     * row.
     */
    int selectedType = 0;
    /**
     * Only ever set to true in this class; nothing resets it while the screen lives.
     */
    boolean paySucceed = false;
    PayTypeAdapter mAdapter;
    PayTypeList payTypeList;
    /**
     * The incoming extras, reused as PayResultActivity's extras with the payResult flag added.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_pay_type_select);
        ButterKnife.bind(this);
        // Created before any payment can start, because aliPay hands it to AlipayUtils.
        mHandler = new WeakHandler<>(this);
        getData();

    }

    private void getData() {

    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras all five fields stay null; with extras, a missing totalPrice reads as
            // "0".
            totalPrice = bundle.getString("totalPrice", "0");
            orderId = bundle.getString("order_id");
            protype = bundle.getString("protype");
            train = bundle.getString("train");
            bid = bundle.getString("bid");
        }

        tvTitle.setText(getString(R.string.wait_succeed));
        tvTotalMoney.setText(totalPrice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getPaymentMethod();

    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_next:
                executionPayment();
                break;
        }
    }

    private void getPaymentMethod() {
        showKProgress();

        // A TreeMap keeps keys sorted, so getSignMap receives them as mp_id, order_id, protype,
        // totalPrice, train.
        TreeMap<String, String> mapParam = new TreeMap<String, String>();
        mapParam.put("train", train);
        mapParam.put("order_id", orderId);
        mapParam.put("totalPrice", totalPrice);
        mapParam.put("protype", protype);
        mapParam.put("mp_id", "10000");

        Map<String, String> params = GTDinnerUtil.getSignMap(mapParam);

        RestfulService.getDinnerServiceAPI().getPayType(params).enqueue(new Callback<PayTypeList>() {

            @Override
            public void onResponseOK(Call<PayTypeList> call, Response<PayTypeList> response) {
                hidKprogress();
                payTypeList = response.body();

                // On a reported failure the server message is shown and the screen closes; a
                // network failure below only shows a toast and keeps the screen open.
                if (payTypeList.isSucceed()) {
                    mAdapter = new PayTypeAdapter(payTypeList.getData());
                    mAdapter.setListerner(PayTypeSelectActivity.this);
                    recyclerView.setAdapter(mAdapter);

                } else {
                    showMessge(payTypeList.msg);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<PayTypeList> call, final Throwable e) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    private void executionPayment() {
        // Tapping next does nothing until the method list has loaded.
        if (payTypeList == null || payTypeList.getData() == null) {
            return;
        }
        showKProgress();

        TreeMap<String, String> mapParam = new TreeMap<String, String>();
        mapParam.put("bid", bid);
        // Both values come from the entry at selectedType, so the request matches the row last
        // tapped, or the first row by default.
        mapParam.put("mch_id", String.valueOf(payTypeList.getData().get(selectedType).getMch_id()));
        mapParam.put("trade_type", payTypeList.getData().get(selectedType).getTrade_type());

        Map<String, String> params = GTDinnerUtil.getSignMap(mapParam);

        RestfulService.getCommonServiceAPI().executionPayment(params).enqueue(new Callback<String>() {

            @Override
            public void onResponseOK(Call<String> call, Response<String> response) {
                hidKprogress();

                // The reply is kept as a raw string because it is parsed twice: first as BaseData
                // for the success flag and message, then as the chosen provider's bean.
                String body = response.body();
                Gson gson = new Gson();
                BaseData baseData = gson.fromJson(body, BaseData.class);

                if (baseData.isSucceed()) {

                    // The provider follows the entry's pay_type; any value other than "ali" or
                    // "wechat" does nothing once the progress is hidden.
                    if (StringUtil.equals("ali", payTypeList.getData().get(selectedType).getPay_type())) {
                        AliPaymentBean aliPaymentBean = gson.fromJson(body, AliPaymentBean.class);
                        aliPay(aliPaymentBean.data);

                    } else if (StringUtil.equals("wechat", payTypeList.getData().get(selectedType).getPay_type())) {
                        WeChatPay weChatPay = gson.fromJson(body, WeChatPay.class);
                        weChatPay(weChatPay.getData());

                    }

                } else {
                    showMessge(baseData.msg);
                }

            }

            @Override
            public void onFailure(Call<String> call, final Throwable e) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
                e.printStackTrace();
            }
        });
    }

    //微信支付
    public void weChatPay(WeChatPay.DataBean dataBean) {
        WXPayUtils utils = new WXPayUtils(this);
        utils.sendPayReq(dataBean, this);
    }

    // 支付宝支付
    public void aliPay(String orderString) {
        // The handler lets AlipayUtils deliver its result as an ALIPAY_PAY message whose obj is
        // the result map read by handleMsg.
        AlipayUtils alipayUtils = new AlipayUtils(this, mHandler);
        alipayUtils.setOrderSting(orderString);
        alipayUtils.alipay();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case AlipayUtils.ALIPAY_PAY:
                // Only stores the result; onResume turns it into navigation.
                payResult = new PayResult((Map<String, String>) msg.obj);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only "9000" sets paySucceed; "6001" adds the cancel toast. Any other status opens the
        // result screen with paySucceed left as it was. The result is used once.
        if (payResult != null) {
            if (StringUtil.equals(payResult.getResultStatus(), "9000")) {
                paySucceed = true;
            } else if (StringUtil.equals(payResult.getResultStatus(), "6001")) {
                showMessge("取消支付");
            }
            Intent intent = new Intent();
            intent.setClass(this, PayResultActivity.class);
            bundle.putBoolean("payResult", paySucceed);
            intent.putExtras(bundle);
            startActivity(intent);
            payResult = null;
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        // Only WX_PAY_SUCCESS is handled; other tags fall through to the empty default.
        switch (EnumEventTag.valueOf(event.getTagInt())) {
            case WX_PAY_SUCCESS:
                // The event data is cast to int. ERR_OK sets paySucceed, ERR_USER_CANCEL shows the
                // cancel toast, and any other value goes on as failure. Unlike the Alipay path, this
                // screen then finishes itself.
                int errorCode = (int) event.getData();
                if (errorCode == BaseResp.ErrCode.ERR_OK) {
                    paySucceed = true;
                } else if (errorCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    showMessge("取消支付");
                }
                Intent intent = new Intent();
                bundle.putBoolean("payResult", paySucceed);
                intent.setClass(this, PayResultActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;

            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Instead of returning to the previous screen, goes to MainActivity with the order id and
        // posts TrainOrderEvent(1), then closes every activity AppManager tracks.
        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        UIHelper.jumpIntentActivity(this, MainActivity.class, intent);
        EventBus.getDefault().post(new TrainOrderEvent(1));
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onClick(int position) {
        // Taps are ignored until data exists; the position becomes the index executionPayment
        // reads.
        if (payTypeList.getData() != null) {
            selectedType = position;
            mAdapter.setSelection(selectedType);
        }
    }
}
