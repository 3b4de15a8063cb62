/*
 * Loads one meal order, identified by the "order_id" intent extra, and shows its number, time,
 * remark, items, item count, prices, user and address. mealDetails sends a signed request. On
 * success, setData fills the views and stores dataBean, which the settlement and invoice buttons
 * read. On an unsuccessful reply it shows the message and closes the screen. onRestart repeats the
 * request, so returning to the screen refreshes the status. For an unpaid order, setOrderStatus
 * runs a CountDownTimer to s_endtime; the timer is cancelled on each status change and in
 * onDestroy.
 */
package com.fenvilia.order.activity.trainOrdering;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.activity.BaseActivity;
import com.fenvilia.order.activity.InvoiceAddTitleActivity;
import com.fenvilia.order.activity.PayTypeSelectActivity;
import com.fenvilia.order.adapter.DetailMealAdapter;
import com.fenvilia.order.bean.MealDetailBean;
import com.fenvilia.order.bean.TrainOrderEvent;
import com.fenvilia.order.module.ProductModule;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.AppManager;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 预定套餐-订单详情页面
 **/
public class OrderMealDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_order_staus)
    TextView tvOrderStaus; //订单状态
    @BindView(R.id.tv_countdown)
    TextView tvCountdown; //倒计时
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber; //订单号
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime; //下单时间
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark; //订单备注

    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.tv_commodity_num)
    TextView tvCommodityNum; //共计
    @BindView(R.id.tv_order_cost)
    TextView tvOrderCost;  //商品总价

    @BindView(R.id.tv_user_info)
    TextView tvUserInfo; //用户
    @BindView(R.id.tv_train_info)
    TextView tvTrainInfo; //车次
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_dinner_num)
    TextView tvDinnerNum;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.btn_invoice)
    TextView btnInvoice;
    @BindView(R.id.rl_unpay)
    RelativeLayout rlUnpay;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_shopping_cart)
    RelativeLayout rlShoppingCart;

    /**
     * The adapter is created over mealBeanList, and setData clears that list before passing the
     * new items to upDataList.
     */
    private DetailMealAdapter detaiMeallAdapter;
    private List<MealDetailBean.DataBean.OrderlistBean> mealBeanList = new ArrayList<>();
    private String order_id;
    /**
     * At most one countdown exists at a time; it is created only for status 0.
     */
    private CountDownTimer timer;
    /**
     * Null until the first successful response; the settlement and invoice clicks read their
     * values from it.
     */
    private MealDetailBean.DataBean dataBean;
    /**
     * Total quantity across all order lines, recomputed on each load.
     */
    private int mNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_ordermeal_detail);
        ButterKnife.bind(this);
        // init has to run before mealDetails, because the request needs order_id and setData needs
        // the adapter.
        init();
        mealDetails();
    }

    public void init() {
        // A missing extra leaves order_id null, and that null goes into the request map as it is.
        order_id = getIntent().getStringExtra("order_id");

        tvTitle.setText("订单详情");
        rvOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        detaiMeallAdapter = new DetailMealAdapter(this, mealBeanList);
        rvOrderDetail.setAdapter(detaiMeallAdapter);
    }

    @OnClick({R.id.rl_shopping_cart, R.id.tv_settlement, R.id.iv_back, R.id.btn_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_settlement:
                Intent intent = new Intent(mContext, PayTypeSelectActivity.class);
                Bundle bundle = new Bundle();
                // The pay screen receives every value as a string, and the total is formatted with
                // doubleParseString.
                bundle.putString("totalPrice", StringUtil.doubleParseString(dataBean.totalprice));
                bundle.putString("order_id", String.valueOf(dataBean.order_id));
                bundle.putString("protype", String.valueOf(dataBean.protype)); //订单分类
                bundle.putString("train", dataBean.train); //车次信息
                bundle.putString("bid", String.valueOf(dataBean.bid));
                intent.putExtras(bundle);
                startActivity(intent);
                EventBus.getDefault().post(new TrainOrderEvent(1));
                break;
            case R.id.btn_invoice:
                Intent intent1 = new Intent(OrderMealDetailActivity.this, InvoiceAddTitleActivity.class);
                // The invoice screen gets the bill id, the is_invoice flag and the formatted
                // total.
                intent1.putExtra("billId", dataBean.bid);
                intent1.putExtra("is_invoice", dataBean.is_invoice);//是否开过发票
                intent1.putExtra("totalPrice", StringUtil.doubleParseString(dataBean.totalprice));//订单总额
                startActivity(intent1);
                break;
        }
    }


    //刷新订单状态
    @Override
    protected void onRestart() {
        // Called when the activity comes back from being stopped, for example after the pay or
        // invoice screen, so the status and buttons are reloaded.
        mealDetails();
        super.onRestart();
    }

    //加载订单详情
    private void mealDetails() {
        //网络请求订单详情
        TreeMap<String, String> map = new TreeMap<>();
        // A TreeMap keeps the parameters in key order before getSignMap builds the signed request
        // map.
        map.put("order_id", order_id);

        // The progress indicator shown here is hidden in both callbacks.
        showKProgress();
        RestfulService.getDinnerServiceAPI().getOrderDetail(GTDinnerUtil.getSignMap(map)).
                enqueue(new com.fenvilia.order.request.Callback<MealDetailBean>() {
                    @Override
                    public void onResponseOK(Call<MealDetailBean> call, Response<MealDetailBean> response) {
                        hidKprogress();
                        MealDetailBean mealDetailBean = response.body();
                        // An unsuccessful reply closes the screen after showing the server's
                        // message, since there is no order to display.
                        if (mealDetailBean.isSucceed()) {
                            setData(mealDetailBean);
                        } else {
                            showMessge(mealDetailBean.msg);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<MealDetailBean> call, Throwable t) {
                        hidKprogress();
                        // A network failure keeps the screen open with whatever was shown before.
                        ToastUtil.showNetError(mContext);
                    }
                });
    }


    private void setData(MealDetailBean mealDetailBean) {

        // dataBean is replaced first so that later clicks use the latest order.
        dataBean = mealDetailBean.data;
        tvOrderNumber.setText(dataBean.ordernumber); //订单号
        tvOrderTime.setText(dataBean.ordertime); //下单时间
        tvOrderRemark.setText(dataBean.memo); //备注

        int status = dataBean.status;

        // The bottom total uses the formatted price, while the cost line puts ¥ before the raw
        // value.
        tvTotalMoney.setText(StringUtil.doubleParseString(dataBean.totalprice));
        tvOrderCost.setText("¥" + dataBean.totalprice);

        // Reset before summing so a reload does not add to the old count. For example, lines with
        // num 2 and 3 give 5, and a null orderlist gives 0.
        mNum = 0;
        if (dataBean != null && dataBean.orderlist != null)
            for (MealDetailBean.DataBean.OrderlistBean orderlistBean : dataBean.orderlist) {
                mNum += orderlistBean.num;
            }

        tvCommodityNum.setText(mNum + "");
        tvUserInfo.setText(dataBean.username + "  " + dataBean.mobile);
        tvTrainInfo.setText(dataBean.address);

        //加载商品列表
        mealBeanList.clear();  //清空数据
        // The list the adapter was built on is emptied before the new orderlist is handed over.
        detaiMeallAdapter.upDataList(dataBean.orderlist);
        //订单状态
        setOrderStatus(status);
    }

    /**
     * When the countdown ends, this is called again with 4, which hides both bars and shows the
     * status-4 text locally without asking the server.
     */
    private void setOrderStatus(int status) {
        //设置订单状态和按钮

        tvOrderStaus.setText(ProductModule.getOrderStatus(status));
        // Status 0 shows the unpaid bar and the countdown. Statuses 2 and 3 show the paid bar.
        // Statuses -1, 4 and 5 hide both bars. Statuses 1 and 6 leave visibility unchanged.
        // A reload replaces the countdown of the status shown before.
        if (timer != null) {
            timer.cancel();
        }
        switch (status) {
            case -1:
                rlPay.setVisibility(View.GONE);
                rlUnpay.setVisibility(View.GONE);
                tvCountdown.setVisibility(View.GONE);
                break;
            case 0://待支付
                rlPay.setVisibility(View.GONE);
                rlUnpay.setVisibility(View.VISIBLE);
                tvCountdown.setVisibility(View.VISIBLE);
                //倒计时
                long now = System.currentTimeMillis();
                // s_endtime is in seconds and is converted to milliseconds. If the deadline is 900
                // s after now, millisLeft is 900000 and the timer ticks every 1000 ms for 15
                // minutes. If the deadline has already passed, millisLeft is not positive and
                // onFinish runs immediately.
                long millisLeft = dataBean.s_endtime * 1000L - now;
                timer = new CountDownTimer(millisLeft, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Visibility is set again on every tick, once per second.
                        tvCountdown.setVisibility(View.VISIBLE);
                        // The remaining milliseconds are formatted by DateUtil.getHM before the
                        // fixed suffix.
                        tvCountdown.setText(DateUtil.getHM(millisUntilFinished) + "后订单失效");
                    }

                    @Override
                    public void onFinish() {
                        setOrderStatus(4);
                    }
                };
                if (timer != null) {
                    timer.start();
                }
                break;
            case 1:
                break;
            case 2:
                rlPay.setVisibility(View.VISIBLE);
                rlUnpay.setVisibility(View.GONE);
                tvCountdown.setVisibility(View.GONE);
                break;
            case 3: //已完成
                rlPay.setVisibility(View.VISIBLE);
                rlUnpay.setVisibility(View.GONE);
                tvCountdown.setVisibility(View.GONE);
                // Only is_invoice values 0 and 1 change the label; any other value keeps the
                // layout's text.
                if (dataBean.is_invoice == 0) {
                    //未开过发票
                    btnInvoice.setText("开具发票");
                } else if (dataBean.is_invoice == 1) {
                    //已开发票
                    btnInvoice.setText("查看发票");
                }
                // Status 3 is the only case that touches btnInvoice.
                btnInvoice.setVisibility(View.VISIBLE);
                break;
            case 4: //已取消
                rlPay.setVisibility(View.GONE);
                rlUnpay.setVisibility(View.GONE);
                tvCountdown.setVisibility(View.GONE);
                break;
            case 5:
                rlPay.setVisibility(View.GONE);
                rlUnpay.setVisibility(View.GONE);
                tvCountdown.setVisibility(View.GONE);
                break;
            case 6:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Stops a running countdown so that onTick and onFinish no longer update the views after
        // destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
