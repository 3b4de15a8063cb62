/*
 * Shows the member's points screen: a paged list of past points records, a horizontal strip of
 * upcoming sign-in days, and a sign-in tile. initView sets up both adapters, and initData fires
 * two independent requests: integralHistry for the list and memberIntegral for the summary. The
 * page field is the shared cursor. Load-more advances it before fetching, and a successful signIn
 * resets it to 1 and reruns both requests so that the list and the summary show the new sign-in.
 * The right-hand text in the title bar opens the points rules in WebViewActivity.
 */
package com.fenvilia.order.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.adapter.HistryIntegralAdapter;
import com.fenvilia.order.adapter.HorizontalSigninAdapter;
import com.fenvilia.order.bean.BaseData;
import com.fenvilia.order.bean.HistryIntegral;
import com.fenvilia.order.bean.MemberIntegral;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.util.UIHelper;
import com.fenvilia.order.view.DividerLine;

import java.util.ArrayList;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的积分
 */
public class IntegralActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.inegral)
    TextView inegral;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.tv_signin_day)
    TextView tvSigninDay;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.rl_signin)
    RelativeLayout rlSignin;
    @BindView(R.id.rl_integral)
    LinearLayout rlIntegral;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the records of every page loaded so far; page 1 replaces its data and later pages
     * append to it.
     */
    HistryIntegralAdapter histryIntegralAdapter;

    @BindView(R.id.horizontal_view)
    RecyclerView horizontalView;
    HorizontalSigninAdapter horizontalSigninAdapter;

    /**
     * Next page to request, starting at 1; size is the page length sent with each request, 10
     * records.
     */
    public int page = 1;
    public int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        initTitle();

    }

    public void initTitle() {

        tvTitle.setText("我的积分");
        tvRight.setText("积分规则");
        tvRight.setVisibility(View.VISIBLE);
    }


    @Override
    public void initView() {
        histryIntegralAdapter = new HistryIntegralAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerLine());
        recyclerView.setAdapter(histryIntegralAdapter);
        // The callback advances page before fetching, so the request asks for the following page;
        // after page 1, for example, the next scroll sends page=2.
        histryIntegralAdapter.setOnLoadMoreListener(() -> {
            page++;
            integralHistry();
        }, recyclerView);
        histryIntegralAdapter.disableLoadMoreIfNotFullPage();

        horizontalSigninAdapter = new HorizontalSigninAdapter(this, new ArrayList<>());
        // Lays the sign-in days out left to right, without reversing them.
        horizontalView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        horizontalView.setAdapter(horizontalSigninAdapter);
        initData();
    }

    private void initData() {
        integralHistry();
        memberIntegral();
    }

    /**
     * 积分历史记录
     */
    private void integralHistry() {
        showKProgress();
        TreeMap<String, String> params = new TreeMap<>();
        // page and size are sent as strings because the signed parameter map holds only strings.
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        params.put("mp_id", "10000");
        RestfulService.getDinnerServiceAPI().getPointsHistoryList(GTDinnerUtil.getSignMap(params)).enqueue(new com.fenvilia.order.request.Callback<HistryIntegral>() {
            @Override
            public void onResponseOK(Call<HistryIntegral> call, Response<HistryIntegral> response) {
                hidKprogress();
                HistryIntegral bean = response.body();
                if (bean.isSucceed()) {
                    // An empty page marks the list as fully loaded, but the branch below still
                    // runs. An empty first page therefore clears the list through setNewData.
                    if (bean.getList().size() == 0) {
                        histryIntegralAdapter.loadMoreEnd(true);
                    }
                    // Page 1, whether it is the first load or the reload after signIn, replaces
                    // the list; any higher page appends to it and ends the loading state.
                    if (page == 1) {
                        histryIntegralAdapter.setNewData(bean.getList());
                    } else {
                        histryIntegralAdapter.addData(bean.getList());
                        histryIntegralAdapter.loadMoreComplete();
                    }
                } else {
                    showMessge(bean.msg);
                }
            }

            @Override
            public void onFailure(Call<HistryIntegral> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    /**
     * 会员积分相关信息
     */
    private void memberIntegral() {
        showKProgress();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mp_id", "10000");
        RestfulService.getDinnerServiceAPI().getMemberPoints(GTDinnerUtil.getSignMap(params)).enqueue(new com.fenvilia.order.request.Callback<MemberIntegral>() {
            @Override
            public void onResponseOK(Call<MemberIntegral> call, Response<MemberIntegral> response) {
                hidKprogress();
                MemberIntegral bean = response.body();
                // The reply needs both the success flag and a data object; a success with no data
                // falls to the else branch and shows bean.msg.
                if (bean.isSucceed() && bean.getData() != null) {
                    horizontalSigninAdapter.setNewData(bean.getData().getSign_in_next_day_list());
                    // The sign-in day count goes to the adapter as the current day and to
                    // tvSigninDay as text.
                    horizontalSigninAdapter.setCurrentDay(bean.getData().getSign_in_days());
                    tvSigninDay.setText(String.valueOf(bean.getData().getSign_in_days()));
                    // When isSignInDay is true, the points total shows with the 分 suffix (120
                    // points read "120分") and rlSignin is disabled so it can't be tapped again.
                    // Otherwise the tile reads 签到 and accepts a click.
                    if (bean.getData().isSignInDay()) {
                        tvIntegral.setText(bean.getData().getPoints() + "分");
                        inegral.setVisibility(View.VISIBLE);
                        rlSignin.setEnabled(false);
                    } else {
                        tvIntegral.setText("签到");
                        inegral.setVisibility(View.GONE);
                        rlSignin.setEnabled(true);
                    }

                } else {
                    showMessge(bean.msg);
                }
            }

            @Override
            public void onFailure(Call<MemberIntegral> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    /**
     * 签到
     */
    private void signIn() {
        showKProgress();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mp_id", "10000");
        RestfulService.getDinnerServiceAPI().memberSignIn(GTDinnerUtil.getSignMap(params)).enqueue(new com.fenvilia.order.request.Callback<BaseData>() {
            @Override
            public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                hidKprogress();
                BaseData bean = response.body();
                if (bean.isSucceed()) {
                    // Resetting page before integralHistry sends the reload down the setNewData
                    // path, so it replaces the list instead of appending to it.
                    page = 1;
                    integralHistry();
                    memberIntegral();
                } else {
                    showMessge(bean.msg);
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.rl_signin, R.id.tv_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_signin:
                signIn();
                break;
            case R.id.tv_right:
                // The rules URL is the common API base with /html/memberPointsRule.html appended,
                // passed with the title under the TITLE and URL keys.
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", getString(R.string.integral_rule));
                bundle.putString("URL", RestfulService.getAPIUrl(RestfulService.API_TYPE_COMMON) + "/html/memberPointsRule.html");
                UIHelper.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
