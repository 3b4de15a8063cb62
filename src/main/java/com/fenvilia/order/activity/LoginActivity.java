/*
 * Login screen offering password login, SMS-code login and WeChat authorization. initView builds
 * two tabs; the selected position sets loginType and reconfigures the shared etPwd field as either
 * password input or numeric code input. onViewClicked reads and checks the phone field, then
 * either requests an SMS code through getCodeRequest or submits credentials through validateCode.
 * The WeChat path runs UMShareAPI authorization, fetches the WeChat profile, then posts it to
 * loginByWeChat. A successful login stores user data, token and mobile through SpUtil when the
 * response carries data, then finishes the activity; every request's parameters go through
 * GTDinnerUtil.getSignMap first.
 */
package com.fenvilia.order.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvilia.order.R;
import com.fenvilia.order.bean.BaseData;
import com.fenvilia.order.bean.UserCenterReg;
import com.fenvilia.order.bean.WXUserBean;
import com.fenvilia.order.module.loginModule;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.request.RestfulServiceAPI;
import com.fenvilia.order.util.AppManager;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.Log;
import com.fenvilia.order.util.SpUtil;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.view.TimeButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_login)
    TabLayout tabLogin;
    @BindView(R.id.ic_phone)
    ImageView icPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ic_pwd)
    ImageView icPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_get_yzm)
    TimeButton tvGetYzm;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_forget_pwd)
    TextView btnForgetPwd;
    @BindView(R.id.wechat_login)
    ImageView wechatLogin;
    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;
    /**
     * phone is re-read from etPhone on each click; pwd or code is filled from the same etPwd field
     * depending on loginType, so only the one matching the current tab holds fresh input.
     */
    private String phone="",code="",pwd="";
    /**
     * loginType is "1" for password login and "2" for code login, switched by tab position;
     * authType is sent unchanged with every code request.
     */
    private String loginType="1",authType="1";
    /**
     * True while a code request is pending, so repeated taps are ignored until the callback resets
     * it.
     */
    private boolean buttonType;
    private UMShareAPI mShareAPI;
    /**
     * Filled from the authorization result map and passed to the WeChat profile request.
     */
    private String mAccess_token,mOpenid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView so the annotated views exist when they are looked
        // up.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.login));
    }

    /**
     * Tab labels indexed by tab position; getTabView reads from this list, so it must be filled
     * before the custom tab views are built.
     */
    List tabList=new ArrayList();
    @Override
    public void initView() {
        tabList.add("密码登录");
        tabList.add("短信登录");
        tabLogin.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        tabLogin.addTab(tabLogin.newTab().setText(tabList.get(0).toString()));
        tabLogin.addTab(tabLogin.newTab().setText(tabList.get(1).toString()));
        // Replaces each tab's default view with an inflated custom view carrying the same label.
        for (int i = 0; i < tabLogin.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLogin.getTabAt(i);
            if (null != tabAt) {
                tabAt.setCustomView(getTabView(i));
            }
        }

        // Styles the initially selected tab by hand, because the listener added below only reacts
        // to later selection changes.
        loginModule.updateTabView(this,tabLogin.getTabAt(tabLogin.getSelectedTabPosition()), true);
        tabLogin.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loginModule.updateTabView(LoginActivity.this,tab, true);
                // Position 0 means password login and any other position means code login. The
                // shared field is cleared and its hint and input type are switched, so text typed
                // for one mode never carries over to the other.
                loginType = tab.getPosition() == 0 ? "1" : "2";
                etPwd.setHint(tab.getPosition() == 0 ? "请输入密码":"请输入验证码");
                etPwd.setText("");
                // The password variation masks the text; code mode accepts digits only.
                etPwd.setInputType(tab.getPosition() == 0 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD:InputType.TYPE_CLASS_NUMBER );
                tvGetYzm.setVisibility(tab.getPosition() == 0 ? View.GONE:View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                loginModule.updateTabView(LoginActivity.this,tab, false);
                tvGetYzm.setVisibility(tab.getPosition() == 0 ? View.GONE:View.VISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View getTabView(int position) {
        // Inflated with a null parent, so the tab item's root is created without layout params
        // from a parent.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tab);
        textView.setText(tabList.get(position).toString());
        return view;
    }

    @OnClick({R.id.iv_back, R.id.tv_get_yzm, R.id.tv_go_login, R.id.btn_register, R.id.btn_forget_pwd,R.id.wechat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_yzm:
                phone=etPhone.getText().toString();
                // A code is requested only when the phone passes verifyPhone and no earlier
                // request is still pending.
                if (StringUtil.verifyPhone(this,phone)&&!buttonType){
                    buttonType=true;
                    getCodeRequest();
                }
                break;
            case R.id.tv_go_login:
                phone=etPhone.getText().toString();
                if (!StringUtil.verifyPhone(this,phone)){
                    return;
                }
                if (StringUtil.equals(loginType,"1")){
                    //密码登录
                    pwd=etPwd.getText().toString();
                    // Length must be 6 to 20 inclusive: for example, 5 characters shows the toast
                    // and stops, while 6 passes on.
                    if (pwd.length()<6||pwd.length()>20){
                        ToastUtil.showShort(this,"请输入6-20位密码");
                        return;
                    }
                }else{
                    //验证码登录
                    code=etPwd.getText().toString();
                    // Code login only checks that something was entered; the server judges whether
                    // the code is correct.
                    if (TextUtils.isEmpty(code)){
                        ToastUtil.showShort(this,"请输入验证码");
                        return;
                    }
                }
                // Reached only after the phone and the field for the current mode have passed
                // their checks.
                validateCode();

                break;
            case R.id.btn_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.btn_forget_pwd:
                startActivity(new Intent(mContext, ForgetPwdActivity.class));
                break;
            case R.id.wechat_login:
                //点击微信登录
                DSFLogin(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    /**
     * 第三方登录
     * @param snsPlatform 授权平台
     */
    private void DSFLogin(SHARE_MEDIA snsPlatform) {
        // The share API instance is fetched again on each attempt and kept in mShareAPI.
        mShareAPI = UMShareAPI.get(mContext);
        mShareAPI.doOauthVerify(LoginActivity.this, snsPlatform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showMessge("开始授权");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.e("拿到的用户数据：》》》》",map.keySet().toString());

                // Values are read by key from the authorization result; a missing key yields null,
                // which is forwarded as it is.
                mAccess_token = map.get("access_token");
                mOpenid = map.get("openid");

                // The third argument asks for the profile in the zh_CN language.
                RestfulService.getWXLogin().wxLogin(mAccess_token, mOpenid, "zh_CN").enqueue(new Callback<WXUserBean>() {
                    @Override
                    public void onResponseOK(Call<WXUserBean> call, Response<WXUserBean> response) {
                        WXUserBean wxUserBean = response.body();
                        wxLogin(wxUserBean);
                    }

                    @Override
                    public void onFailure(Call<WXUserBean> call, Throwable t) {
                        ToastUtil.showNetError(mContext);
                    }
                });
            }

            // Builds the backend WeChat login parameters; TreeMap keeps the keys in sorted order
            // before they are passed to getSignMap.
            private void wxLogin(WXUserBean wxUserBean) {
                showKProgress();
                TreeMap<String, String> treeMap = new TreeMap<>();

                treeMap.put("openId", wxUserBean.getOpenid());//微信openId
                treeMap.put("mpId", "10000");//平台Id
                treeMap.put("avatar", wxUserBean.getHeadimgurl());//微信头像
                treeMap.put("nickname", wxUserBean.getNickname());//微信用户名
                // The profile's sex value is turned into text with String.valueOf.
                treeMap.put("gender", String.valueOf(wxUserBean.getSex())); //微信性别

                RestfulService.getDinnerServiceAPI().loginByWeChat(GTDinnerUtil.getSignMap(treeMap)).enqueue(
                        new Callback<UserCenterReg>() {

                            @Override
                            public void onResponseOK(Call<UserCenterReg> call, Response<UserCenterReg> response) {
                                // Progress is hidden first in both callbacks, so it never stays on
                                // screen after a reply.
                                hidKprogress();
                                UserCenterReg loginResult = response.body();
                                if (loginResult.isSucceed()) {
                                    if (loginResult.getData() != null) {
                                        // User data, token and avatar are stored only when data is
                                        // present, and the avatar here comes from the WeChat
                                        // profile rather than the server. The activity finishes on
                                        // success even when data is null.
                                        SpUtil.saveObject(mContext, "userinfo", loginResult.getData());
                                        SpUtil.setPrefString(mContext, "avatar", wxUserBean.getHeadimgurl());
                                        SpUtil.setPrefString(mContext, "token", loginResult.getData().getToken());
                                        if (loginResult.getData().getMemberInfo() != null) {
                                            SpUtil.setPrefString(mContext, "mobile", loginResult.getData().getMemberInfo().getMobile());
                                        }
                                    }

                                    finish();
                                } else {
                                    // On a server-side refusal the server's message is shown and
                                    // the screen stays open.
                                    showMessge(loginResult.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<UserCenterReg> call, Throwable t) {
                                hidKprogress();
                                ToastUtil.showNetError(mContext);
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Uses the application context for the toast.
                ToastUtil.showShort(getApplicationContext(), "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showShort(getApplicationContext(), "取消授权");
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCodeRequest(){
        showKProgress();
        RestfulServiceAPI serviceAPI= RestfulService.getDinnerServiceAPI();
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("mobile", phone);
        stringStringTreeMap.put("authType", authType);
        serviceAPI.userCenterSendCode(GTDinnerUtil.getSignMap(stringStringTreeMap)).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                BaseData mSJYZ=response.body();
                hidKprogress();
                // Reset on any reply, accepted or rejected, so the user can request a code again.
                buttonType=false;

                // Only a code of "ok" counts as sent; only then are the button's open and doTime
                // called.
                if (StringUtil.equals("ok",mSJYZ.getCode())){
                    tvGetYzm.open();
                    tvGetYzm.doTime();
                    showMessge("验证码发成功，请注意查收短信");
                }else{
                    showMessge(mSJYZ.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                buttonType=false;
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }
    /**
     * 登录校验（密码或验证码）
     */
    private void validateCode(){
        showKProgress();
        RestfulServiceAPI serviceAPI= RestfulService.getDinnerServiceAPI();
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("mobile", phone);
        stringStringTreeMap.put("loginType", loginType);
        // Exactly one credential key is added: password when loginType is "1", authCode otherwise.
        if (StringUtil.equals(loginType,"1")){
            //密码
            stringStringTreeMap.put("password", pwd);
        }else{
            //验证码
            stringStringTreeMap.put("authCode", code);
        }
        serviceAPI.validateOrderLogin(GTDinnerUtil.getSignMap(stringStringTreeMap)).enqueue(new Callback<UserCenterReg>() {
            @Override
            public void onResponseOK(Call<UserCenterReg> call, Response<UserCenterReg> response) {
                hidKprogress();
                UserCenterReg registered=response.body();
                if (registered.isSucceed()) {

                    if (registered.getData() != null) {
                        // Unlike the WeChat path, the avatar comes from member info and is saved
                        // only when member info exists.
                        SpUtil.saveObject(mContext, "userinfo", registered.getData());
                        SpUtil.setPrefString(mContext, "token", registered.getData().getToken());
                        if (registered.getData().getMemberInfo() != null) {
                            SpUtil.setPrefString(mContext, "mobile", registered.getData().getMemberInfo().getMobile());
                            SpUtil.setPrefString(mContext, "avatar", registered.getData().getMemberInfo().getAvatar());
                        }
                    }
                    finish();

                }else{
                    showMessge(registered.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserCenterReg> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passes the destroy call on to the TimeButton along with the activity.
        tvGetYzm.onDestroy();

    }
}
