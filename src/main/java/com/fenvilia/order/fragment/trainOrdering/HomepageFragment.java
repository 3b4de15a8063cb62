/*
 * Lets the user enter a train number on a custom keyboard, checks it against a fixed list of codes
 * that allow ordering, and then walks them through choosing where to board and where to get off
 * before opening TrainOrderShopActivity. After a code is accepted, getTrainAllStation loads the
 * train's stops into mStationBeanList and then calls isReconnection. That reply decides whether
 * the front/rear section popup appears before the boarding-station wheel. Confirming a boarding
 * station records its index and opens the alighting wheel, which lists only the stops after it.
 * Station labels equal to PLEASECHOICE and an empty mStationBeanList are the shared markers for
 * "not chosen" and "not loaded".
 */
package com.fenvilia.order.fragment.trainOrdering;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvilia.order.R;
import com.fenvilia.order.activity.trainOrdering.TrainOrderShopActivity;
import com.fenvilia.order.adapter.BaseViewPagerAdapter;
import com.fenvilia.order.bean.Carousel;
import com.fenvilia.order.bean.IsReconnectionBean;
import com.fenvilia.order.bean.StationItem;
import com.fenvilia.order.bean.TrainAllStation;
import com.fenvilia.order.fragment.BaseFragment;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.ImageLoader;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.view.AutoScrollViewPager;
import com.fenvilia.order.view.TrainOrderKeyboard;
import com.fenvilia.order.widget.WheelView;
import com.fenvilia.order.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页
 */

public class HomepageFragment extends BaseFragment {


    /**
     * Carousel pager; it gets its adapter in getCarousel once the server answers with code 1.
     */
    @BindView(R.id.vp_auto)
    AutoScrollViewPager vpAuto;
    @BindView(R.id.tv_date_tips)
    TextView tvDateTips;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Filled by tnKey rather than the system keyboard; its text is the train code that is checked,
     * requested and passed on in the order intent.
     */
    @BindView(R.id.et_train_num)
    EditText etTrainNum;
    Unbinder unbinder;

    @BindView(R.id.ll_start_station)
    LinearLayout llStartStation;
    @BindView(R.id.ll_end_station)
    LinearLayout llEndStation;
    @BindView(R.id.btn_ordering)
    Button btnOrdering;
    @BindView(R.id.tv_start_station)
    TextView tvStartStation;
    @BindView(R.id.tv_end_station)
    TextView tvEndStation;
    @BindView(R.id.tn_key)
    TrainOrderKeyboard tnKey;
    /**
     * Full stop list of the current train, replaced by each successful getTrainAllStation.
     * setPageNull empties it, and an empty list makes the boarding-station click fetch it again.
     */
    private List<StationItem> mStationBeanList = new ArrayList<>();
    /**
     * Server ids of the chosen stops, sent as "ssid" and "seid". setPageNull does not reset them,
     * but ordering is blocked until both labels are set again, and each label is set together with
     * its id.
     */
    private long mStartId, mEndId;
    private WheelView mStationWheel;
    /**
     * Rows of the wheel popup that is open, rebuilt on each showStationPopupWindow. The confirm
     * handler reads this field when clicked, so its index matches the wheel only while one station
     * popup is open.
     */
    private List<StationItem> stationList = new ArrayList<>();
    /**
     * Index of the boarding stop. It is taken from the start wheel, whose rows are a prefix of
     * mStationBeanList, so it is also a valid index into mStationBeanList.
     */
    private int mStationPosition;
    /**
     * The chosen stops' l_time values, passed on as startStationTime and endStationTime.
     */
    private String mTimeStart, mTimeEnd;
    private String carriage = "A";//A代表前段  B代表后段
    /**
     * Placeholder shown on both station labels and compared by equals to tell whether a station
     * has been chosen, so it must match the text set by setPageNull.
     */
    private String PLEASECHOICE = "请选择";
    /**
     * Train codes that allow ordering; setList must fill it before any keyboard or click handler
     * runs contains on it.
     */
    private List<String> mCodeList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_order_homepage, null);
        unbinder = ButterKnife.bind(this, view);
        // Done before initKeyboard so the whitelist exists before any handler can test a code.
        setList();
        // Shows today's date; the intent builds its own date string at click time with
        // DateUtil.getYearMonthDay instead of reading this label.
        tvDate.setText(DateUtil.getYearMonthDayZ(System.currentTimeMillis()));
        initKeyboard();
        getCarousel();
        return view;
    }

    private void initKeyboard() {
        // The keyboard writes its keys into etTrainNum, so both listeners below see the typed
        // code.
        tnKey.setEditText(etTrainNum);
        tnKey.setOnitemLickListenner(new TrainOrderKeyboard.OnItemlickListenner() {
            @Override
            public void onClick(EditText tv) {
                // A blank or whitespace-only code stops here; a code not in mCodeList is refused.
                // Only a whitelisted code leads to the network chain that ends in the station
                // popups.
                if (TextUtils.isEmpty(etTrainNum.getText().toString().trim())) {
                    showMessge("请先选择车次");
                } else {
                    if (mCodeList.contains(tv.getText().toString())) {
                        getTrainAllStation(tv.getText().toString());
                    } else {
                        showMessge("该车次不支持订餐");
                    }
                }
            }
        });
        // Any use of this key clears the chosen stations and the loaded stop list, because they
        // belong to the code being edited.
        tnKey.setOnItemDownlickListenner(new TrainOrderKeyboard.OnItemDownlickListenner() {
            @Override
            public void onClick(EditText tv) {
                setPageNull();

            }
        });
    }


    /**
     * Resets only the visible labels and the stop list; carriage, the ids and the times keep their
     * old values until new choices overwrite them.
     */
    private void setPageNull() {
        tvStartStation.setText(PLEASECHOICE);
        tvEndStation.setText(PLEASECHOICE);
        mStationBeanList.clear();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Its requests end with it, and the ButterKnife bindings made in onCreateView are released.
        cancelRequest();
        unbinder.unbind();
    }


    /**
     * Click handler for the order button, the two station rows and the train-number field.
     */
    @OnClick({R.id.btn_ordering, R.id.ll_end_station, R.id.ll_start_station, R.id.et_train_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ordering:
                // Each check returns early, so the intent is built only when a code is present and
                // neither station label still reads PLEASECHOICE.
                if (TextUtils.isEmpty(etTrainNum.getText().toString())) {
                    showMessge("请先选择车次");
                    return;
                }
                if (tvStartStation.getText().toString().equals(PLEASECHOICE)) {
                    showMessge("请先选择上车站");
                    return;
                }
                if (tvEndStation.getText().toString().equals(PLEASECHOICE)) {
                    showMessge("请先选择下车站");
                    return;
                }
                Intent intent = new Intent(mContext, TrainOrderShopActivity.class);
                intent.putExtra("train", etTrainNum.getText().toString().trim());
                // The order date is always today, formatted when the button is pressed.
                intent.putExtra("date", DateUtil.getYearMonthDay(System.currentTimeMillis()));
                intent.putExtra("carriage", carriage);
                intent.putExtra("ssid", mStartId);
                intent.putExtra("seid", mEndId);
                intent.putExtra("startStation", tvStartStation.getText().toString().trim());
                intent.putExtra("endStation", tvEndStation.getText().toString().trim());
                intent.putExtra("startStationTime", mTimeStart);
                intent.putExtra("endStationTime", mTimeEnd);
                startActivity(intent);
                break;
            case R.id.et_train_num:
                // Tapping the field reopens the custom keyboard and drops any station choice,
                // since the code may now change.
                tnKey.setVisibility(View.VISIBLE);
                setPageNull();
                break;
            case R.id.ll_end_station:
                // The alighting stop can be picked only after a boarding stop. If the stop list is
                // empty, the click does nothing and shows no message.
                if (tvStartStation.getText().toString().equals(PLEASECHOICE)) {
                    showMessge("请先选择上车站");
                } else {
                    if (mStationBeanList != null && mStationBeanList.size() > 0) {
                        showStationPopupWindow(1);
                    }
                }
                break;
            case R.id.ll_start_station:
                if (TextUtils.isEmpty(etTrainNum.getText().toString().trim())) {
                    showMessge("请先选择车次");
                } else {
                    if (mCodeList.contains(etTrainNum.getText().toString())) {
                        // With no stops loaded, this fetches them; the popups then open from the
                        // callbacks. With stops already loaded, the boarding wheel opens at once,
                        // skipping the section check, and carriage keeps its last value.
                        if (mStationBeanList == null || mStationBeanList.size() <= 0) {
                            // Hides the keyboard so it does not cover the popups that the fetch
                            // will open.
                            tnKey.setVisibility(View.GONE);
                            getTrainAllStation(etTrainNum.getText().toString());
                        } else {
                            showStationPopupWindow(0);
                        }

                    } else {
                        showMessge("该车次不支持订餐");
                    }
                }
                break;
        }
    }


    /**
     * 上下车地站选择  0  上车   1 下车
     */
    private void showStationPopupWindow(final int type) {
        // stationList is shared, so it is emptied before being filled for this popup type.
        stationList.clear();
        View view = LayoutInflater.from(mContext).inflate(R.layout.train_order_station_popuplayout, null);
        final PopupWindow mPopupWindow = new PopupWindow(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹框的布局
        mPopupWindow.setContentView(view);
        //取消
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        //确定
        TextView fixView = (TextView) view.findViewById(R.id.tv_fix);
        //提示
        TextView tipsView = (TextView) view.findViewById(R.id.tv_tips);
        mStationWheel = (WheelView) view.findViewById(R.id.id_station);
        // For type 0, every stop except the last is offered, since the terminus cannot be a
        // boarding stop. Type 1 offers only the stops after mStationPosition. Example: stops [A,
        // B, C, D]: the start wheel shows A, B, C; choosing B sets mStationPosition to 1, and the
        // end wheel shows C, D.
        if (type == 0) {
            tipsView.setText("选择出发城市");
            stationList.addAll(mStationBeanList);
            // Needs at least one stop in mStationBeanList; with an empty list the index is -1 and
            // remove throws.
            stationList.remove(stationList.size() - 1);
        } else {
            tipsView.setText("选择到达城市");
            for (int i = mStationPosition + 1; i < mStationBeanList.size(); i++) {
                stationList.add(mStationBeanList.get(i));
            }
        }
        mStationWheel.setViewAdapter(new ArrayWheelAdapter<>(mContext, stationList.toArray(new StationItem[0])));
        mStationWheel.setVisibleItems(7);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        fixView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCurrentItem indexes stationList, which for type 1 is shifted; only the type 0
                // index is stored, because that index lines up with mStationBeanList.
                StationItem item = stationList.get(mStationWheel.getCurrentItem());
                if (type == 0) {
                    tvStartStation.setText(item.station);
                    mStartId = item.station_id;
                    mTimeStart = item.l_time;
                    mStationPosition = mStationWheel.getCurrentItem();
                    mPopupWindow.dismiss();
                    // After a new boarding stop, any earlier alighting stop is cleared and the end
                    // wheel opens at once, so the end is always re-picked from stops after the new
                    // start.
                    tvEndStation.setText(PLEASECHOICE);
                    showStationPopupWindow(1);
                } else {
                    tvEndStation.setText(item.station);
                    mEndId = item.station_id;
                    mTimeEnd = item.l_time;
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setAnimationStyle(R.style.contextMenuAnim);
        // The popup is anchored at the bottom of a newly inflated copy of the homepage layout, not
        // of this fragment's own view.
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.fragment_train_order_homepage, null);
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks the server about this train for today. A reply with d_link "Y" leads to the section
     * choice first, and any other successful reply goes straight to the boarding wheel. The
     * TreeMap keeps the parameters ordered by key before GTDinnerUtil.getSignMap builds the
     * request map.
     */
    private void isReconnection(final String train) {
        TreeMap<String, String> stringTreeMap = new TreeMap<>();
        stringTreeMap.put("train", train);
        stringTreeMap.put("mp_id", "10000");
        stringTreeMap.put("date", DateUtil.getYearMonthDay(System.currentTimeMillis()));
        stringTreeMap.put("type", "zzdc");
        addCall(RestfulService.getDinnerServiceAPI().isReconnection(GTDinnerUtil.getSignMap(stringTreeMap))).enqueue(new Callback<IsReconnectionBean>() {
            @Override
            public void onResponseOK(Call<IsReconnectionBean> call, Response<IsReconnectionBean> response) {
                // Ends the progress dialog opened in getTrainAllStation, which stays up across
                // both requests.
                hidKprogress();
                IsReconnectionBean bean = response.body();
                if (bean.isSucceed()) {
                    if (bean.data.d_link.equals("Y")) {
                        showCarigePopupWindow();
                    } else {
                        showStationPopupWindow(0);
                    }
                } else {
                    // A refused check clears the stops and labels, so the next boarding-station
                    // click fetches again.
                    setPageNull();
                    showMessge(bean.msg);
                }
            }

            @Override
            public void onFailure(Call<IsReconnectionBean> call, Throwable t) {
                hidKprogress();
                // Cancelled with the view: nothing is left to show it on.
                if (call.isCanceled()) {
                    return;
                }
                setPageNull();
                ToastUtil.showNetError(mContext);
            }
        });

    }

    /**
     * 获取列车信息
     */
    private void getTrainAllStation(final String train) {
        // First request of the chain started by the keyboard or the boarding-station row. It needs
        // a whitelisted code and shows the progress dialog that isReconnection later hides.
        TreeMap<String, String> stringTreeMap = new TreeMap<>();
        stringTreeMap.put("train", train);
        showKProgress();
        addCall(RestfulService.getDinnerServiceAPI().getTrainAllStation(GTDinnerUtil.getSignMap(stringTreeMap))).enqueue(new Callback<TrainAllStation>() {
            @Override
            public void onResponseOK(Call<TrainAllStation> call, Response<TrainAllStation> response) {

                TrainAllStation trainAllStation = response.body();
                if (trainAllStation.isSucceed()) {
                    // The server's list becomes the shared stop list. The progress dialog is not
                    // hidden here, because the section check follows right away.
                    mStationBeanList = trainAllStation.data.station;
                    isReconnection(train);
                } else {
                    // Each non-success path hides the progress dialog itself and clears the page.
                    hidKprogress();
                    setPageNull();
                    showMessge(trainAllStation.msg);
                }
            }

            @Override
            public void onFailure(Call<TrainAllStation> call, Throwable t) {
                hidKprogress();
                // Cancelled with the view: nothing is left to show it on.
                if (call.isCanceled()) {
                    return;
                }
                setPageNull();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    /**
     * Loads the banner images once per view creation and tracks the call through addCall like the
     * others.
     */
    private void getCarousel() {

        Call<Carousel> call = addCall(RestfulService.getDinnerServiceAPI().getCarousel());
        call.enqueue(new Callback<Carousel>() {
            @Override
            public void onResponseOK(Call<Carousel> call, Response<Carousel> response) {
                Carousel carousel = response.body();
                if (carousel.code == 1) {
                    BaseViewPagerAdapter<Carousel.DataBean> baseViewPagerAdapter = new BaseViewPagerAdapter<Carousel.DataBean>(mContext, carousel.data) {
                        @Override
                        public void loadImage(ImageView imageView, Carousel.DataBean rollPicBean) {
                            // Each page's image is loaded from the item's ad_content, with a
                            // default drawable as placeholder.
                            ImageLoader.displayImageUrl(imageView, rollPicBean.ad_content, R.drawable.image_default, mContext);
                        }


                        @Override
                        public void setSubTitle(TextView tv, Carousel.DataBean data) {
                            // Banners carry no caption, so the subtitle view is hidden for every
                            // page.
                            tv.setVisibility(View.GONE);
                        }
                    };
                    vpAuto.setAdapter(baseViewPagerAdapter);
                } else {
                    showMessge(carousel.message);
                }
            }

            // A failed banner load is ignored: the pager keeps no adapter, and no message is
            // shown.
            @Override
            public void onFailure(Call<Carousel> call, Throwable t) {

            }
        });
    }


    /**
     * Shown only when isReconnection reports d_link "Y". Either choice sets carriage to "A" or
     * "B", closes this popup and opens the boarding-station wheel, so the section is fixed before
     * stations are picked.
     */
    private void showCarigePopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_carriage, null);
        final PopupWindow mPopupWindow = new PopupWindow(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹框的布局
        mPopupWindow.setContentView(view);
        TextView frontView = (TextView) view.findViewById(R.id.tv_front);
        TextView afterView = (TextView) view.findViewById(R.id.tv_after);
        frontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carriage = "A";
                mPopupWindow.dismiss();
                showStationPopupWindow(0);
            }
        });

        afterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carriage = "B";
                mPopupWindow.dismiss();
                showStationPopupWindow(0);
            }
        });

        View rootview = LayoutInflater.from(mContext).inflate(R.layout.select_carriage, null);
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Fixed whitelist checked with exact, case-sensitive String matches. A code must be typed
     * exactly as listed, including the entries with a leading zero or the DJ prefix. Order does
     * not matter because the list is only searched with contains.
     */
    private void setList() {
        mCodeList = new ArrayList<>();
        mCodeList.add("C7001");
        mCodeList.add("C7002");
        mCodeList.add("C7003");
        mCodeList.add("C7004");
        mCodeList.add("C7005");
        mCodeList.add("C7006");
        mCodeList.add("C7007");
        mCodeList.add("C7008");
        mCodeList.add("C7009");
        mCodeList.add("C7010");
        mCodeList.add("C7011");
        mCodeList.add("DJ7788");
        mCodeList.add("C7043");
        mCodeList.add("C7044");
        mCodeList.add("C7045");
        mCodeList.add("C7046");
        mCodeList.add("C7047");
        mCodeList.add("C7048");
        mCodeList.add("C7049");
        mCodeList.add("C7050");
        mCodeList.add("C7051");
        mCodeList.add("C7052");
        mCodeList.add("C7021");
        mCodeList.add("C7022");
        mCodeList.add("C7023");
        mCodeList.add("C7024");
        mCodeList.add("C7025");
        mCodeList.add("C7026");
        mCodeList.add("C7027");
        mCodeList.add("C7028");
        mCodeList.add("C7029");
        mCodeList.add("C7030");
        mCodeList.add("0C7030");
        mCodeList.add("C7031");
        mCodeList.add("C7032");
        mCodeList.add("C7033");
        mCodeList.add("C7034");
        mCodeList.add("C7035");
        mCodeList.add("C7036");
        mCodeList.add("C7037");
        mCodeList.add("C7038");
        mCodeList.add("C7039");
        mCodeList.add("C7040");
        mCodeList.add("C7041");
        mCodeList.add("C7092");
        mCodeList.add("C7093");
        mCodeList.add("C7094");
        mCodeList.add("C7095");
        mCodeList.add("C7096");
        mCodeList.add("C7097");
        mCodeList.add("C7098");
        mCodeList.add("C7099");
        mCodeList.add("C7100");
        mCodeList.add("C7063");
        mCodeList.add("C7064");
        mCodeList.add("C7065");
        mCodeList.add("C7066");
        mCodeList.add("C7067");
        mCodeList.add("C7068");
        mCodeList.add("C7069");
        mCodeList.add("C7070");
        mCodeList.add("C7071");
        mCodeList.add("C7072");
        mCodeList.add("C7108");
        mCodeList.add("C7109");
        mCodeList.add("C7110");
        mCodeList.add("C7111");
        mCodeList.add("C7112");
        mCodeList.add("C7113");
        mCodeList.add("C7114");
        mCodeList.add("C7115");
        mCodeList.add("C7116");
        mCodeList.add("0C7052");
        mCodeList.add("C7053");
        mCodeList.add("C7054");
        mCodeList.add("C7055");
        mCodeList.add("C7056");
        mCodeList.add("C7057");
        mCodeList.add("C7058");
        mCodeList.add("C7059");
        mCodeList.add("C7060");
        mCodeList.add("C7061");
        mCodeList.add("C7062");
        mCodeList.add("C7145");
        mCodeList.add("0C7072");
        mCodeList.add("C7073");
        mCodeList.add("C7074");
        mCodeList.add("C7075");
        mCodeList.add("C7076");
        mCodeList.add("C7077");
        mCodeList.add("C7078");
        mCodeList.add("C7079");
        mCodeList.add("C7080");
        mCodeList.add("C7081");
        mCodeList.add("C7082");
        mCodeList.add("C7083");
        mCodeList.add("C7084");
        mCodeList.add("C7085");
        mCodeList.add("C7086");
        mCodeList.add("C7087");
        mCodeList.add("C7088");
        mCodeList.add("C7089");
        mCodeList.add("C7090");
        mCodeList.add("C7091");
        mCodeList.add("C7012");
        mCodeList.add("C7013");
        mCodeList.add("C7014");
        mCodeList.add("C7015");
        mCodeList.add("C7016");
        mCodeList.add("C7017");
        mCodeList.add("C7018");
        mCodeList.add("C7019");
        mCodeList.add("C7020");
        mCodeList.add("C7101");
        mCodeList.add("C7102");
        mCodeList.add("C7103");
        mCodeList.add("C7104");
        mCodeList.add("C7105");
        mCodeList.add("C7106");
        mCodeList.add("C7107");
        mCodeList.add("C7188");
        mCodeList.add("C7189");
        mCodeList.add("C7190");
        mCodeList.add("C7191");
        mCodeList.add("C7192");
        mCodeList.add("C7193");
        mCodeList.add("C7194");
        mCodeList.add("C7195");
        mCodeList.add("C7196");
        mCodeList.add("C7197");
        mCodeList.add("C7198");
        mCodeList.add("C7185");
        mCodeList.add("C7186");
        mCodeList.add("C7187");
        mCodeList.add("C7146");
        mCodeList.add("C7147");
        mCodeList.add("C7148");
        mCodeList.add("C7149");
        mCodeList.add("C7150");
        mCodeList.add("C7151");
        mCodeList.add("C7152");
        mCodeList.add("C7153");
        mCodeList.add("C7154");
        mCodeList.add("C7183");
        mCodeList.add("C7184");
        mCodeList.add("DJ7787");
        mCodeList.add("C7126");
        mCodeList.add("C7127");
        mCodeList.add("C7128");
        mCodeList.add("C7129");
        mCodeList.add("C7130");
        mCodeList.add("C7131");
        mCodeList.add("C7132");
        mCodeList.add("C7133");
        mCodeList.add("C7134");
        mCodeList.add("C7135");
        mCodeList.add("C7136");
        mCodeList.add("C7137");
        mCodeList.add("C7138");
        mCodeList.add("C7139");
        mCodeList.add("C7140");
        mCodeList.add("C7141");
        mCodeList.add("C7142");
        mCodeList.add("C7143");
        mCodeList.add("C7144");
        mCodeList.add("C7155");
        mCodeList.add("C7156");
        mCodeList.add("C7157");
        mCodeList.add("C7158");
        mCodeList.add("C7159");
        mCodeList.add("C7160");
        mCodeList.add("C7161");
        mCodeList.add("C7162");
        mCodeList.add("0C7162");
        mCodeList.add("C7163");
        mCodeList.add("C7164");
        mCodeList.add("C7165");
        mCodeList.add("C7166");
        mCodeList.add("C7167");
        mCodeList.add("C7168");
        mCodeList.add("C7169");
        mCodeList.add("C7170");
        mCodeList.add("C7171");
        mCodeList.add("C7172");
        mCodeList.add("C7173");
        mCodeList.add("C7174");
        mCodeList.add("C7175");
        mCodeList.add("C7176");
        mCodeList.add("C7177");
        mCodeList.add("C7178");
        mCodeList.add("C7179");
        mCodeList.add("C7180");
        mCodeList.add("C7181");
        mCodeList.add("C7182");
        mCodeList.add("C7117");
        mCodeList.add("C7118");
        mCodeList.add("C7119");
        mCodeList.add("C7120");
        mCodeList.add("C7121");
        mCodeList.add("C7122");
        mCodeList.add("C7123");
        mCodeList.add("C7124");
        mCodeList.add("C7125");
        mCodeList.add("C7200");
    }

}
