/*
 * Lets the user fill in a train meal order (name, phone, remark, carriage seat and delivery time)
 * and submit it. The selected products and trip details arrive in the intent extras. initView
 * reads them, totals quantity and price, and lists the items. Tapping the time field fetches
 * delivery slots from the service and offers them in a wheel popup. Tapping the seat field offers
 * car, seat number and seat code wheels filled from string arrays loaded in onCreate. The choices
 * are written back into their TextViews, and into the carriage and site fields, which createOrder
 * sends with the rest of the form.
 */
package com.fenvilia.order.activity.trainOrdering;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvilia.order.R;
import com.fenvilia.order.activity.BaseActivity;
import com.fenvilia.order.activity.LoginActivity;
import com.fenvilia.order.activity.PayTypeSelectActivity;
import com.fenvilia.order.adapter.EditOrderAdapter;
import com.fenvilia.order.bean.CreateOrderBean;
import com.fenvilia.order.bean.DeliveryTimeBean;
import com.fenvilia.order.bean.TrainOrderEvent;
import com.fenvilia.order.bean.UserCenterReg;
import com.fenvilia.order.bean.product.CreateOrder;
import com.fenvilia.order.bean.product.ProductChildItem;
import com.fenvilia.order.module.ProductModule;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.AppUtil;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.KeyBoardUtils;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.util.event.EnumEventTag;
import com.fenvilia.order.util.event.EventManager;
import com.fenvilia.order.view.ListViewForScrollView;
import com.fenvilia.order.widget.WheelView;
import com.fenvilia.order.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

//填写订单
public class TrainSubmitOrderActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListViewForScrollView lv;
    @BindView(R.id.tv_start_station)
    TextView tvStartStation;
    @BindView(R.id.tv_end_station)
    TextView tvEndStation;
    @BindView(R.id.tv_start_station_time)
    TextView tvStartStationTime;
    @BindView(R.id.tv_end_station_time)
    TextView tvEndStationTime;
    @BindView(R.id.tv_choice_time)
    TextView tvChoiceTime;
    @BindView(R.id.tv_choice_seats)
    TextView tvChoiceSeats;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_remak)
    EditText etRemak;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.tv_train_code)
    TextView tvTrainCode;
    @BindView(R.id.tv_train_date)
    TextView tvTrainDate;
    @BindView(R.id.rl_shopping_cart)
    RelativeLayout rlShoppingCart;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_money_1)
    TextView tvMoney1;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_commodity_num)
    TextView tvCommodityNum;
    /**
     * Holds whichever popup was shown last, since each show replaces it. onDestroy dismisses the
     * one held here.
     */
    private PopupWindow mPopupWindow;
    private WheelView mViewCarNum;
    private WheelView mViewSeatNum;
    private WheelView mViewSeatCode;
    private WheelView time;
    UserCenterReg.DataBean userData;
    /**
     * Trip details copied from the intent extras by getData. mSsid and mSeid are the start and end
     * station ids sent with the delivery-time request. mCarriage picks the car list in
     * initSeatDatas and is also sent as carriage in getDeliveryTime.
     */
    private String mStartStation, mEndStation, mTrain, mStartStationTime, mEndStationTime, mCarriage, mSsid, mSeid;
    private ArrayList<ProductChildItem> mList;
    /**
     * Contents of the three seat wheels. initSeatDatas replaces them with fixed-size lists backed
     * by string arrays, and after that they are only read.
     */
    private List<String> carNumList = new ArrayList<>();
    private List<String> seatNumList = new ArrayList<>();
    private List<String> seatCodeList = new ArrayList<>();
    Bundle bundle;
    /**
     * carriage and site are set only by a confirmed seat selection and stay null until then.
     * createOrder sends them unchanged.
     */
    private String carriage;
    private String site;
    /**
     * Sum of price times mBuyNumNow over mList, accumulated in initView. It is sent as totalprice
     * and handed to the payment screen.
     */
    double totalPrice = 0;
    /**
     * Total item count across mList, shown in the cart badge.
     */
    int mNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_order_edit_order);
        ButterKnife.bind(this);
        AppUtil.addActivity(this);

        etPhone.setText(GTDinnerUtil.getMoblie(mContext));
        tvTitle.setText("填写订单");

        initSeatDatas();
    }

    private void getData() {
        // getExtras returns null when the intent carries no extras. In that case every trip field
        // keeps its current value.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mStartStation = bundle.getString("startStation");
            mEndStation = bundle.getString("endStation");
            mTrain = bundle.getString("train");
            mStartStationTime = bundle.getString("startStationTime");
            mEndStationTime = bundle.getString("endStationTime");
            mCarriage = bundle.getString("carriage");
            mSsid = bundle.getString("startStationId");
            mSeid = bundle.getString("endStationId");
            // Unchecked cast: the extra must hold an ArrayList of ProductChildItem, or a
            // ClassCastException is thrown here.
            mList = (ArrayList<ProductChildItem>) bundle.getSerializable("productSelectList");
        }
    }

    @Override
    public void initView() {
        getData();
        // Only the name field gets the emoji filter; the phone and remark fields accept any input.
        etName.setFilters(new InputFilter[]{new EmojiInputFilter()});
        tvStartStation.setText(mStartStation);
        tvEndStation.setText(mEndStation);
        tvStartStationTime.setText(mStartStationTime);
        tvEndStationTime.setText(mEndStationTime);
        tvTrainCode.setText(mTrain);
        // The date shown is always today's month and day, taken from the clock rather than from
        // the extras.
        tvTrainDate.setText(DateUtil.getMonthAndDay(System.currentTimeMillis()));

        mNum = 0;
        // Example: items priced 12.5 with mBuyNumNow 2 and priced 8 with mBuyNumNow 1 give mNum 3
        // and totalPrice 33.0.
        for (ProductChildItem gtDinnerItem : mList) {
            mNum = mNum + gtDinnerItem.mBuyNumNow;
            totalPrice = totalPrice + gtDinnerItem.price * gtDinnerItem.mBuyNumNow;
        }

        // The badge is hidden when nothing is selected and shows the count otherwise.
        tvCommodityNum.setVisibility(mNum == 0 ? View.GONE : View.VISIBLE);
        tvCommodityNum.setText(mNum + "");
        tvMoney1.setText(StringUtil.doubleParseString(totalPrice));
        tvTotalMoney.setText(StringUtil.doubleParseString(totalPrice));
        EditOrderAdapter adapter = new EditOrderAdapter(mContext, mList);
        lv.setAdapter(adapter);
    }


    /**
     * Rejects typed or pasted text when any character in it matches the pattern, and shows a
     * message instead.
     */
    public class EmojiInputFilter implements InputFilter {
        // 特殊字符 emoji
        Pattern pattern = Pattern
                .compile(
                        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher mc = pattern.matcher(source);
            // find() looks for a match anywhere in the inserted text, so a pasted chunk with one
            // matching character is rejected whole. Returning "" discards the insertion, and
            // returning source keeps it unchanged.
            if (mc.find()) {
                showMessge("不能包含表情或者特殊字符");
                return "";
            } else {
                return source;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_choice_time, R.id.tv_choice_seats, R.id.tv_settlement})
    public void onViewClicked(View view) {
        // Handles only the four ids listed in @OnClick; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choice_time:
                // The keyboard is closed first so it does not cover the popup that opens next.
                KeyBoardUtils.closeKeyBord2(this);
                getDeliveryTime();
                break;
            case R.id.tv_choice_seats:
                KeyBoardUtils.closeKeyBord2(this);
                showSeatNumPopupWindow();
                break;
            case R.id.tv_settlement:
                // Checks run in order: login, name, phone, seat, time. The first failure stops the
                // submit. A missing login opens LoginActivity without a message, and each other
                // failure shows a prompt.
                if (!GTDinnerUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Name and phone are trimmed only for this check; createOrder sends the untrimmed
                // text.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showMessge("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showMessge("请输入手机号");
                    return;
                }
                // A selection counts as made once the field's text no longer equals this prompt
                // text. The popups' confirm buttons are what change it.
                if(tvChoiceSeats.getText().toString().equals("请选择车厢座位")){
                    showMessge("请选择车厢座位");
                    return;
                }
                if(tvChoiceTime.getText().toString().equals("请选择送餐时间")){
                    showMessge("请选择送餐时间");
                    return;
                }

                createOrder();
                break;
        }
    }

    //创建订单
    private void createOrder() {
        // The progress indicator shown here is hidden in both the success and failure callbacks.
        showKProgress();
        CreateOrder order = new CreateOrder();
        order.setCarriage(carriage);
        // The delivery time is sent exactly as displayed, for example a joined "start-end" slot
        // string built by the time popup.
        order.setDb_time(tvChoiceTime.getText().toString());
        order.setMobile(etPhone.getText().toString());
        order.setMp_id("10000");
        order.setSeid(mSeid);
        order.setSite(site);
        order.setTrain(mTrain);
        order.setMemo(etRemak.getText().toString());
        order.setUsername(etName.getText().toString());
        // Formatted by StringUtil.doubleParseString, the same string later passed to the payment
        // screen.
        order.setTotalprice(StringUtil.doubleParseString(totalPrice));
        // The item list sent with the order is built by ProductModule.getOrderData from the total
        // and mList.
        order.setOrder(ProductModule.getOrderData(totalPrice, mList));

        Gson gson = new Gson();
        // The whole CreateOrder object is serialised with Gson and sent as the request body.
        String json = gson.toJson(order);

        RestfulService.getDinnerServiceAPI().createOrder(GTDinnerUtil.getRequestBody(json)).enqueue(new Callback<CreateOrderBean>() {
            @Override
            public void onResponseOK(Call<CreateOrderBean> call, Response<CreateOrderBean> response) {
                hidKprogress();
                CreateOrderBean createOrderBean = response.body();
                // When isSucceed is false, the server's msg is shown and the user stays on this
                // screen to retry.
                if (createOrderBean.isSucceed()) {
                    //结算成功跳转到支付页面
                    Intent intent = new Intent(mContext, PayTypeSelectActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("totalPrice", StringUtil.doubleParseString(totalPrice));
                    // bid, order_id and protype are converted to strings because the payment
                    // screen reads every extra with putString keys.
                    bundle.putString("bid", String.valueOf(createOrderBean.data.bid));
                    bundle.putString("order_id", String.valueOf(createOrderBean.data.order_id));
                    bundle.putString("protype", String.valueOf(createOrderBean.data.protype));
                    bundle.putString("train", mTrain);
                    intent.putExtras(bundle);
                    // The payment screen is started before the events are posted and before
                    // AppUtil.finishAllActivity is called.
                    startActivity(intent);

                    // Posts TrainOrderEvent(1) on the default EventBus and the REFERSH_HOME_DATA
                    // ordinal through EventManager, so subscribers elsewhere can react to the new
                    // order.
                    EventBus.getDefault().post(new TrainOrderEvent(1));
                    EventManager.post(EnumEventTag.REFERSH_HOME_DATA.ordinal());
                    AppUtil.finishAllActivity();
                } else {
                    showMessge(createOrderBean.msg);
                }
            }

            @Override
            public void onFailure(Call<CreateOrderBean> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    //获取送餐时间
    private void getDeliveryTime() {
        showKProgress();
        // TreeMap keeps the keys sorted, so getSignMap receives the parameters in a fixed order
        // regardless of insertion order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("train", mTrain);
        map.put("date", DateUtil.getYearMonthDay(System.currentTimeMillis()));
        // String concatenation turns a null id into the text "null" rather than leaving the value
        // null.
        map.put("ssid", "" + mSsid);
        map.put("s_time", mStartStationTime);
        map.put("seid", "" + mSeid);
        map.put("carriage", mCarriage);

        RestfulService.getDinnerServiceAPI().getDeliveryTime(GTDinnerUtil.getSignMap(map)).enqueue(new Callback<DeliveryTimeBean>() {
            @Override
            public void onResponseOK(Call<DeliveryTimeBean> call, Response<DeliveryTimeBean> response) {
                hidKprogress();
                DeliveryTimeBean deliveryTimeBean = response.body();
                if (deliveryTimeBean.isSucceed()) {
                    // A null or empty slot list counts as outside delivery hours, so a message is
                    // shown and no popup opens.
                    if (deliveryTimeBean.data == null || deliveryTimeBean.data.size() <= 0) {
                        showMessge("抱歉，不在配送时间段，无法订餐");
                    } else {
                        showChoiceTimePopupWindow(deliveryTimeBean.data);
                    }
                } else {
                    showMessge(deliveryTimeBean.msg);
                }
            }

            @Override
            public void onFailure(Call<DeliveryTimeBean> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }


    //弹出送餐时间
    private void showChoiceTimePopupWindow(List<List<String>> data) {
        View popupWindow_view = LayoutInflater.from(mContext).inflate(R.layout.train_order_station_popuplayout, null, false);
        mPopupWindow = new PopupWindow(popupWindow_view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(popupWindow_view);

        TextView tv_cancel = (TextView) popupWindow_view.findViewById(R.id.tv_cancel);
        TextView tv_fix = (TextView) popupWindow_view.findViewById(R.id.tv_fix);
        TextView tv_tips = (TextView) popupWindow_view.findViewById(R.id.tv_tips);
        time = (WheelView) popupWindow_view.findViewById(R.id.id_station);
        tv_tips.setText("选择配送时间");

        final List<String> timeList = new ArrayList<>();
        // Each slot is a list of strings. Two or more entries join the first two, so
        // ["11:00","11:30"] gives "11:00-11:30". One entry is used alone, and an empty list is
        // skipped.
        for (List<String> times : data) {
            if(times.size() > 1){
                timeList.add(times.get(0) + "-" + times.get(1));
            }else if(times.size() > 0){
                timeList.add(times.get(0));
            }

        }

        // The wheel is built from timeList in the same order, so the wheel's current index can
        // index timeList directly.
        ArrayWheelAdapter<String> timeAdapter = new ArrayWheelAdapter<String>(mContext, timeList.toArray(new String[0]));
        time.setViewAdapter(timeAdapter);
        time.setVisibleItems(7);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        tv_fix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the chosen slot replaces the prompt text, which lets the settlement
                // check pass.
                tvChoiceTime.setText(timeList.get(time.getCurrentItem()));
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setAnimationStyle(R.style.contextMenuAnim);
        // A newly inflated layout serves only as the anchor view for showAtLocation. The popup
        // goes at the bottom with no offset.
        View parent = LayoutInflater.from(mContext).inflate(R.layout.fragment_train_order_homepage, null);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    //弹出车厢座位
    private void showSeatNumPopupWindow() {
        View popupWindow_view = LayoutInflater.from(mContext).inflate(R.layout.seatpopuplayout, null, false);
        mPopupWindow = new PopupWindow(popupWindow_view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(popupWindow_view);

        TextView tv_cancel = (TextView) popupWindow_view.findViewById(R.id.tv_cancel);
        TextView tv_fix = (TextView) popupWindow_view.findViewById(R.id.tv_fix);
        mViewCarNum = (WheelView) popupWindow_view.findViewById(R.id.id_province);
        mViewSeatNum = (WheelView) popupWindow_view.findViewById(R.id.id_city);
        mViewSeatCode = (WheelView) popupWindow_view.findViewById(R.id.id_district);

        // setSeatData needs the three wheels found above, so it must run after those findViewById
        // calls.
        setSeatData();
        tv_cancel.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });
        tv_fix.setOnClickListener(v -> {
            String cartNum = carNumList.get(mViewCarNum.getCurrentItem());
            String seatNum = seatNumList.get(mViewSeatNum.getCurrentItem());
            String seatCode = seatCodeList.get(mViewSeatCode.getCurrentItem());
            // Seat number and seat code must either both be "无座" or both not be. A mismatch shows
            // an error and leaves the popup open.
            if ("无座".equals(seatNum) && !"无座".equals(seatCode)) {
                showMessge("选择错误");
            } else if (!"无座".equals(seatNum) && "无座".equals(seatCode)) {
                showMessge("选择错误");
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(cartNum);
                sb.append(seatNum);
                // site is seat number plus seat code, or just "无座". The displayed text is car,
                // then seat number, then the code if there is one.
                if (!"无座".equals(seatNum)) {
                    sb.append(seatCode);
                    site = seatNum + seatCode;
                }else{
                    site = "无座";
                }
                // carriage is the text before the first "车" in the combined string. For example,
                // if cartNum were "3车", carriage would be "3".
                carriage = sb.toString().substring(0, sb.toString().indexOf("车"));
                tvChoiceSeats.setText(sb.toString());
                mPopupWindow.dismiss();
            }

        });

        mPopupWindow.setAnimationStyle(R.style.contextMenuAnim);
        View parent = LayoutInflater.from(mContext).inflate(R.layout.activity_train_order_edit_order, null);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void setSeatData() {
        // Each wheel gets an array copy of its list, taken when the popup opens.
        ArrayWheelAdapter<Object> carNumAdapter = new ArrayWheelAdapter<Object>(mContext, carNumList.toArray());
        mViewCarNum.setViewAdapter(carNumAdapter);
        // Only the car wheel sets seven visible items; the other two keep the WheelView's default.
        mViewCarNum.setVisibleItems(7);

        ArrayWheelAdapter<Object> seatNumAdapter = new ArrayWheelAdapter<Object>(mContext, seatNumList.toArray());
        mViewSeatNum.setViewAdapter(seatNumAdapter);

        ArrayWheelAdapter<Object> seatCodeAdapter = new ArrayWheelAdapter<Object>(mContext, seatCodeList.toArray());
        mViewSeatCode.setViewAdapter(seatCodeAdapter);
    }

    private void initSeatDatas() {
        // A carriage value of "A" selects the cart_nums_a array, and any other value selects
        // cart_nums_b. Seat numbers and codes use the same arrays in both cases.
        if (StringUtil.equals(mCarriage, "A")) {
            carNumList = Arrays.asList(getResources().getStringArray(R.array.cart_nums_a));
        } else {
            carNumList = Arrays.asList(getResources().getStringArray(R.array.cart_nums_b));
        }
        seatNumList = Arrays.asList(getResources().getStringArray(R.array.seat_num));
        seatCodeList = Arrays.asList(getResources().getStringArray(R.array.seat_code));
    }

    @Override
    protected void onDestroy() {
        // The last popup is dismissed before the activity is torn down, so it is not left attached
        // to a destroyed activity's window.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        super.onDestroy();
    }
}
