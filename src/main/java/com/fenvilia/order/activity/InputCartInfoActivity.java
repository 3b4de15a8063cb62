/*
 * Collects a train number through the on-screen TrainOrderKeyboard and then moves on to station
 * selection for that train. The keyboard's confirm key and the next button both check that the
 * number is not blank. They then call isReconnection, which asks the dinner service whether the
 * train is linked. A "Y" reply first shows a popup to pick carriage "A" or "B"; any other
 * successful reply goes straight on. goActivity starts StationSelectActivity with the carriage and
 * train, and onActivityResult hands a result code of 100 back to this screen's caller and closes
 * it.
 */
package com.fenvilia.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.bean.IsReconnectionBean;
import com.fenvilia.order.config.Statics;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.util.UIHelper;
import com.fenvilia.order.view.TrainOrderKeyboard;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 输入车次及乘车时间
 */
public class InputCartInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ride_date)
    EditText tvRideDate;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_ride_number)
    EditText tvRideNumber;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tn_key)
    TrainOrderKeyboard tnKey;


    /**
     * Carriage sent to station selection. It starts as "A" and only the popup changes it, so a
     * choice made for one train stays in place for a later train whose reply skips the popup.
     */
    private String carriage = "A";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_cart_info);
        ButterKnife.bind(this);
        // This runs after ButterKnife.bind because tnKey and tvRideNumber stay null until binding
        // fills them.
        initKeyboard();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.input_cart_number));
        // Shows today's month and day; isReconnection never reads this field and builds its own
        // date from the clock.
        tvRideDate.setText(DateUtil.getMonthAndDay(System.currentTimeMillis()));
    }

    private void initKeyboard() {
        // Ties the keyboard to the train-number field, the same EditText that the blank check
        // below reads.
        tnKey.setEditText(tvRideNumber);
        tnKey.setOnitemLickListenner(new TrainOrderKeyboard.OnItemlickListenner() {

            @Override
            public void onClick(EditText editText) {
                // A number made only of spaces counts as empty and shows the prompt instead of
                // calling the service.
                if (TextUtils.isEmpty(tvRideNumber.getText().toString().trim())) {
                    showMessge("请先选择车次");
                } else {
                    isReconnection(editText.getText().toString());
                }
            }
        });
        // The down-key callback has an empty body, so that key triggers nothing on this screen.
        tnKey.setOnItemDownlickListenner(new TrainOrderKeyboard.OnItemDownlickListenner() {
            @Override
            public void onClick(EditText editText) {
            }
        });
    }


    /**
     * The train number is sent untrimmed. The reply arrives in onActivityResult under request code
     * STATION_SELECT.
     */
    private void goActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("carriage", carriage);
        bundle.putString("train", tvRideNumber.getText().toString());
        UIHelper.jumpActivityForResult(this, StationSelectActivity.class, Statics.STATION_SELECT, bundle);
    }

    private void isReconnection(String trainNum) {
        // The TreeMap hands the parameters to GTDinnerUtil.getSignMap in sorted key order: date,
        // mp_id, train, type.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("train", trainNum);
        params.put("mp_id", "10000");
        params.put("date", DateUtil.getYearMonthDay(System.currentTimeMillis()));
        params.put("type", "zzdc");
        RestfulService.getDinnerServiceAPI().isReconnection(GTDinnerUtil.getSignMap(params)).enqueue(new com.fenvilia.order.request.Callback<IsReconnectionBean>() {
            @Override
            public void onResponseOK(Call<IsReconnectionBean> call, Response<IsReconnectionBean> response) {
                hidKprogress();
                IsReconnectionBean bean = response.body();
                if (bean.isSucceed()) {
                    // Only the exact string "Y" opens the carriage popup; "N", lowercase "y" or
                    // any other value goes straight to station selection with the current
                    // carriage.
                    if (bean.data.d_link.equals("Y")) {
                        showCarigePopupWindow();
                    } else {
                        goActivity();
                    }
                } else
                    showMessge(bean.msg);
            }

            @Override
            public void onFailure(Call<IsReconnectionBean> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });


    }

    /**
     * 点击单选
     * 弹出PopupWindow
     */
    private void showCarigePopupWindow() {
        // The popup fills the whole window. Tapping either text view sets carriage, dismisses the
        // popup and continues, and nothing else in this method closes it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.select_carriage, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(contentView);
        TextView frontView = (TextView) contentView.findViewById(R.id.tv_front);
        TextView afterView = (TextView) contentView.findViewById(R.id.tv_after);
        frontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carriage = "A";
                mPopupWindow.dismiss();
                goActivity();
            }
        });
        afterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carriage = "B";
                mPopupWindow.dismiss();
                goActivity();
            }
        });
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.select_carriage, null);
        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }


    @OnClick({R.id.iv_back, R.id.tv_ride_number, R.id.btn_next})
    public void onViewClicked(View view) {
        // Handles the three views wired in the binding class. The next button repeats the
        // keyboard's blank check, so both entry points reach isReconnection the same way.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(tvRideNumber.getText().toString().trim())) {
                    showMessge("请先选择车次");
                } else {
                    isReconnection(tvRideNumber.getText().toString());
                }

                break;
            case R.id.tv_ride_number:
                // Tapping the number field only reveals the keyboard; nothing here hides it again.
                tnKey.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 with an Intent is passed upward. Any other result, such as backing
        // out of station selection, leaves this screen open for another try.
        if (resultCode == 100 && data != null) {
            setResult(100, data);
            finish();
        }

    }
}
