/*
 * Resets a password by phone in three server steps: request an SMS code, verify it, then submit
 * the new password. Button clicks copy the phone, code and password into fields that the request
 * methods read later. Verification and reset are chained: checkCode calls changePwd only on
 * success, and the loading dialog shown by checkCode stays up until changePwd finishes. A flag
 * blocks repeat code requests while one is pending.
 */
package com.fenvilia.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.bean.BaseData;
import com.fenvilia.order.module.loginModule;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.request.RestfulServiceAPI;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.view.TimeButton;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 忘记密码：手机号、短信验证码、新密码，先校验验证码再重置密码
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_yzm)
    TimeButton tvGetYzm;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Sent as authType with every code request; ChangePwdActivity sends the same value.
     */
    private String authType = "1";
    /**
     * Filled from the input fields on each click; the request methods read them when they run, so
     * checkCode and changePwd send the values of the latest click.
     */
    private String phone;
    private String code;
    private String pwd;

    /**
     * 获取验证码请求进行中时为true，忽略再次点击
     */
    private boolean buttonType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_yzm, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_yzm:
                phone = etPhone.getText().toString();
                // The flag is set before the request goes out and cleared in both callbacks, so
                // taps in between are dropped; an invalid phone leaves it unchanged.
                if (StringUtil.verifyPhone(this, phone) && !buttonType) {
                    buttonType = true;
                    getCodeRequest();
                }
                break;
            case R.id.btn_confirm:
                phone = etPhone.getText().toString();
                code = etCode.getText().toString();
                pwd = etPwd.getText().toString();
                // The chain starts with code verification only when the combined phone, code and
                // password check passes.
                if (loginModule.verifyFastRegisterOrLogin(this, phone, code, pwd)) {
                    checkCode();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCodeRequest() {
        showKProgress();
        RestfulServiceAPI api = RestfulService.getDinnerServiceAPI();
        TreeMap<String, String> mapParam = new TreeMap<String, String>();
        mapParam.put("mobile", phone);
        mapParam.put("authType", authType);
        // The parameters go through GTDinnerUtil.getSignMap, and the TreeMap keeps their keys in
        // sorted order.
        api.userCenterSendCode(GTDinnerUtil.getSignMap(mapParam)).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                BaseData baseData = response.body();
                hidKprogress();
                // Cleared whatever the server answers, so the user can ask again after an error
                // message.
                buttonType = false;
                if (baseData.isSucceed()) {
                    // The TimeButton is opened and started only after the server accepts the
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

    /**
     * 校验验证码，成功后重置密码
     */
    private void checkCode() {
        // Shown here and left open on success, because changePwd does not show it again and hides
        // it in its own callbacks.
        showKProgress();
        RestfulServiceAPI api = RestfulService.getDinnerServiceAPI();
        TreeMap<String, String> mapParam = new TreeMap<String, String>();
        mapParam.put("mobile", phone);
        mapParam.put("authCode", code);
        api.checkCode(GTDinnerUtil.getSignMap(mapParam)).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                BaseData baseData = response.body();
                // Success goes straight to the reset with the same phone and code; failure hides
                // the dialog here because no further request follows.
                if (baseData.isSucceed()) {
                    changePwd();
                } else {
                    hidKprogress();
                    showMessge(baseData.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable e) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    /**
     * 重置密码
     */
    private void changePwd() {
        // Called only from checkCode's success callback, while that callback's loading dialog is
        // still shown.
        RestfulServiceAPI api = RestfulService.getDinnerServiceAPI();
        TreeMap<String, String> mapParam = new TreeMap<String, String>();
        mapParam.put("mobile", phone);
        mapParam.put("authCode", code);
        mapParam.put("password", pwd);
        api.changePwd(GTDinnerUtil.getSignMap(mapParam)).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                hidKprogress();
                BaseData baseData = response.body();
                if (baseData.isSucceed()) {
                    showMessge("密码修改成功");
                    // The screen closes after the toast once the password is changed; on failure
                    // it stays open for another try.
                    finish();
                } else {
                    showMessge(baseData.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable e) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The TimeButton's own teardown runs before BaseActivity's teardown.
        tvGetYzm.onDestroy();
        super.onDestroy();
    }
}
