/*
 * Registers or logs in a user by phone number, SMS code and password. The code button validates
 * the phone and sends a signed code request, starting the TimeButton once the server accepts it.
 * The go-login button validates all three inputs and posts them for verification. On success the
 * returned user data, token, mobile and avatar are saved to preferences and every activity
 * AppManager tracks is closed.
 */
package com.fenvilia.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.bean.BaseData;
import com.fenvilia.order.bean.UserCenterReg;
import com.fenvilia.order.module.loginModule;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.request.RestfulServiceAPI;
import com.fenvilia.order.util.AppManager;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.SpUtil;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.view.TimeButton;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ic_phone)
    ImageView icPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_yzm)
    TimeButton tvGetYzm;
    @BindView(R.id.ic_code)
    ImageView icCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ic_pwd)
    ImageView icPwd;
    @BindView(R.id.tv_go_login)
    Button tvGoLogin;
    @BindView(R.id.btn_register)
    TextView btnRegister;

    /**
     * Sent as authType with every code request; nothing here changes it.
     */
    private String authType = "0";
    private String phone;
    private String code;
    private String pwd;

    /**
     * True while a code request is in flight, so further taps on the code button are ignored; both
     * callbacks reset it.
     */
    private boolean buttonType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.register));
    }


    @OnClick({R.id.iv_back, R.id.tv_get_yzm, R.id.tv_go_login, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_yzm:
                phone = etPhone.getText().toString();
                // verifyPhone is evaluated before the in-flight check, and setting the flag before
                // the request blocks a second tap until a callback clears it.
                if (StringUtil.verifyPhone(this, phone) && !buttonType) {
                    buttonType = true;
                    getCodeRequest();
                }
                break;
            case R.id.tv_go_login:
                phone = etPhone.getText().toString();
                code = etCode.getText().toString();
                pwd = etPwd.getText().toString();
                // All three inputs are read again at this tap, so validateCode sends what is on
                // screen now, not the phone used for the code request.
                if (loginModule.verifyFastRegisterOrLogin(this, phone, code, pwd)) {
                    validateCode();
                }
                break;
            // Like the back icon, the register button only closes this screen.
            case R.id.btn_register:
                finish();
                break;
        }
    }


    private void getCodeRequest() {
        showKProgress();
        RestfulServiceAPI api = RestfulService.getDinnerServiceAPI();
        TreeMap<String, String> mapParam = new TreeMap<String, String>();
        mapParam.put("mobile", phone);
        mapParam.put("authType", authType);
        // The sorted TreeMap goes to getSignMap, and its result is the map that is posted.
        Map<String, String> params = GTDinnerUtil.getSignMap(mapParam);
        api.userCenterSendCode(params).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                BaseData baseData = response.body();
                hidKprogress();
                buttonType = false;
                if (baseData.isSucceed()) {
                    // The timer on the button is started only after the server accepts the
                    // request.
                    tvGetYzm.open();
                    tvGetYzm.doTime();
                    showMessge("验证码发成功，请注意查收短信");
                } else {
                    showMessge(baseData.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable e) {
                buttonType = false;
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    private void validateCode() {
        showKProgress();
        RestfulServiceAPI api = RestfulService.getDinnerServiceAPI();
        TreeMap<String, String> mapParam = new TreeMap<String, String>();
        mapParam.put("mobile", phone);
        // mpId carries the same fixed value that the payment requests send as mp_id.
        mapParam.put("mpId", "10000");
        mapParam.put("password", pwd);
        mapParam.put("authCode", code);
        Map<String, String> params = GTDinnerUtil.getSignMap(mapParam);
        api.validateOrderLoginVerifyCode(params).enqueue(new Callback<UserCenterReg>() {
            @Override
            public void onResponseOK(Call<UserCenterReg> call, Response<UserCenterReg> response) {
                hidKprogress();
                UserCenterReg userCenterReg = response.body();
                if (userCenterReg.isSucceed()) {
                    // Without data the preferences stay untouched, yet the activities still close
                    // below.
                    if (userCenterReg.getData() != null) {
                        SpUtil.saveObject(mContext, "userinfo", userCenterReg.getData());
                        SpUtil.setPrefString(mContext, "token", userCenterReg.getData().getToken());
                        if (userCenterReg.getData().getMemberInfo() != null) {
                            SpUtil.setPrefString(mContext, "mobile", userCenterReg.getData().getMemberInfo().getMobile());
                            SpUtil.setPrefString(mContext, "avatar", userCenterReg.getData().getMemberInfo().getAvatar());
                        }
                    }
                    // Runs whenever the server reports success, closing this screen together with
                    // every other tracked activity.
                    AppManager.getAppManager().finishAllActivity();
                } else {
                    showMessge(userCenterReg.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserCenterReg> call, Throwable e) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The TimeButton's onDestroy is called before super.onDestroy, while the view is still
        // bound.
        tvGetYzm.onDestroy();
        super.onDestroy();
    }

}
