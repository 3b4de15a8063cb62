/*
 * Runs the account page. Each resume redraws the header and shows or hides the account buttons
 * from the stored login, and one click handler routes the six clickable views to their actions.
 * WeChat binding chains three asynchronous steps: authorization through UMShareAPI, a request that
 * turns the returned access token and openid into a WXUserBean, and a signed bindWechat call.
 * Logout asks for confirmation first, then calls the signed loginOut endpoint and clears the
 * stored login, mobile number and avatar. Network callbacks touch views only while tvShow is still
 * bound.
 */
package com.fenvilia.order.fragment.trainOrdering;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvilia.order.R;
import com.fenvilia.order.activity.ChangePwdActivity;
import com.fenvilia.order.activity.IntegralActivity;
import com.fenvilia.order.activity.LoginActivity;
import com.fenvilia.order.bean.BaseData;
import com.fenvilia.order.bean.WXUserBean;
import com.fenvilia.order.fragment.BaseFragment;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.CleanDataUtils;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.ImageLoader;
import com.fenvilia.order.util.Log;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.util.UIHelper;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalFragment extends BaseFragment {
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.btn_my_integral)
    TextView btnMyIntegral;
    @BindView(R.id.btn_my_evaluate)
    TextView btnMyEvaluate;
    @BindView(R.id.btn_change_pwd)
    TextView btnChangePwd;
    @BindView(R.id.btn_clean_cache)
    TextView btnCleanCache;
    @BindView(R.id.btn_login_out)
    TextView btnLoginOut;
    @BindView(R.id.btn_bind_wechat)
    TextView btnBindWechat;
    Unbinder unbinder;
    private UMShareAPI mShareAPI;
    /**
     * Set from the authorization result and used only to request the WeChat user data that
     * follows.
     */
    private String mAccess_token;
    private String mOpenid;

    @Override
    public void onResume() {
        super.onResume();
        // The stored login is checked on every resume, so coming back from LoginActivity shows the
        // current state. The four account buttons share one visibility; btnMyEvaluate and the
        // cache row keep whatever the layout sets.
        if (GTDinnerUtil.isLogin(mContext)) {
            tvShow.setText(GTDinnerUtil.getMoblie(mContext));
            btnLoginOut.setVisibility(View.VISIBLE);
            btnBindWechat.setVisibility(View.VISIBLE);
            btnChangePwd.setVisibility(View.VISIBLE);
            btnMyIntegral.setVisibility(View.VISIBLE);
        } else {
            tvShow.setText("登录/注册");
            btnLoginOut.setVisibility(View.GONE);
            btnBindWechat.setVisibility(View.GONE);
            btnChangePwd.setVisibility(View.GONE);
            btnMyIntegral.setVisibility(View.GONE);
        }
        // The avatar is loaded whatever the login state; after logout the stored avatar is the
        // empty string.
        ImageLoader.loadCircle(mContext, GTDinnerUtil.getAvatar(mContext), ivUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_personal, null);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * btnMyEvaluate is bound but not in this id list, so taps on it reach no handler here.
     */
    @OnClick({R.id.rl_login, R.id.btn_clean_cache, R.id.btn_login_out, R.id.btn_change_pwd, R.id.btn_bind_wechat, R.id.btn_my_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_login:
                if (!GTDinnerUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.btn_clean_cache:
                // Any exception from clearing is printed and dropped. The completion message shows
                // only if clearAllCache returned normally.
                try {
                    CleanDataUtils.clearAllCache(mContext);
                    showMessge("清理完成");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_login_out:
                // Nothing is sent until the positive button is pressed. The negative button has no
                // listener and only closes the dialog.
                new AlertDialog.Builder(mContext).setMessage("确定退出吗？")
                        .setPositiveButton("确定", (di, i) -> loginOut())
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.btn_change_pwd:
                startActivity(new Intent(getActivity(), ChangePwdActivity.class));
                break;
            case R.id.btn_bind_wechat:
                DSFLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.btn_my_integral:
                UIHelper.jumpActivity(getActivity(), IntegralActivity.class);
                break;
        }
    }

    //授权登录
    private void DSFLogin(SHARE_MEDIA platform) {
        mShareAPI = UMShareAPI.get(mContext);
        // Authorization runs against the activity, and its outcome arrives in onComplete, onError
        // or onCancel.
        mShareAPI.doOauthVerify(getActivity(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showMessge("开始授权");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
                // Only the key names of the result map are logged, not the token values.
                Log.e("拿到的用户数据：》》》》", data.keySet().toString());
                mAccess_token = data.get("access_token");
                mOpenid = data.get("openid");
                // The token and openid are exchanged for the user's WeChat profile, with zh_CN as
                // the language. The body handed to onResponseOK goes on to wxLogin.
                RestfulService.getWXLogin().wxLogin(mAccess_token, mOpenid, "zh_CN").enqueue(new Callback<WXUserBean>() {
                    @Override
                    public void onResponseOK(Call<WXUserBean> call, Response<WXUserBean> response) {
                        WXUserBean bean = response.body();
                        wxLogin(bean);
                    }

                    @Override
                    public void onFailure(Call<WXUserBean> call, Throwable t) {
                        ToastUtil.showNetError(mContext);
                    }
                });

            }

            // The progress indicator is shown before the request, and both callbacks hide it
            // again.
            private void wxLogin(WXUserBean bean) {
                showKProgress();
                // The TreeMap keeps keys ordered for getSignMap. The openId comes from the
                // WXUserBean, not from the authorization result.
                TreeMap<String, String> tm = new TreeMap<>();
                //调取绑定微信接口
                tm.put("openId", bean.getOpenid());
                RestfulService.getDinnerServiceAPI().bindWechat(GTDinnerUtil.getSignMap(tm)).enqueue(new Callback<BaseData>() {
                    @Override
                    public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                        hidKprogress();
                        BaseData data = response.body();
                        if (data.isSucceed()) {
                            showMessge("绑定成功");
                        } else {
                            showMessge(data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseData> call, Throwable t) {
                        hidKprogress();
                        ToastUtil.showNetError(mContext);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                showMessge("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                showMessge("取消授权");
            }
        });
    }

    /**
     * No parameters are added, so the signed map for loginOut is built from an empty TreeMap.
     */
    private void loginOut() {
        showKProgress();
        TreeMap<String, String> tm = new TreeMap<>();
        RestfulService.getDinnerServiceAPI().loginOut(GTDinnerUtil.getSignMap(tm)).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                BaseData data = response.body();
                hidKprogress();
                if (data.isSucceed()) {
                    // The stored login is cleared only when the server reports success; otherwise
                    // the server message is shown and the login stays.
                    GTDinnerUtil.setLogin(mContext, null);
                    GTDinnerUtil.setMoblie(mContext, "");
                    GTDinnerUtil.setAvatar(mContext, "");
                    // The page may be gone by now; then only the stored login is cleared.
                    if (tvShow != null) {
                        tvShow.setText("登录/注册");
                        btnLoginOut.setVisibility(View.GONE);
                        // Calling onResume directly reruns its visibility rules with the stored
                        // login just cleared, hiding the other account buttons and reloading the
                        // avatar from the empty stored value.
                        onResume();
                    }
                } else {
                    showMessge(data.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                // On a network failure the stored login is cleared as well, so the device ends up
                // logged out even though the call failed.
                GTDinnerUtil.setLogin(mContext, null);
                GTDinnerUtil.setMoblie(mContext, "");
                GTDinnerUtil.setAvatar(mContext, "");
                // Unlike the success path, only the header text and the logout button are reset
                // here; the other account buttons change on the next onResume.
                if (tvShow != null) {
                    tvShow.setText("登录/注册");
                    btnLoginOut.setVisibility(View.GONE);
                }
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });

    }
}
