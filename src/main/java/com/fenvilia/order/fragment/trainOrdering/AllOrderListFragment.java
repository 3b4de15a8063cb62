/*
 * Shows a paged list of meal orders, filtered by an optional status given at creation, with
 * pull-to-refresh and load-more both driving the same signed order-list request. init wires the
 * refresh listeners, the adapter and its reminder dialog, then calls lazyLoad, which starts the
 * first load only when the views are ready, the fragment is visible and a user is logged in. Each
 * page of results is appended to mList, which the adapter displays. pageNum and isLoadmore record
 * which page is being fetched, and finishLoad rewinds or resets them according to the outcome.
 */
package com.fenvilia.order.fragment.trainOrdering;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvilia.order.R;
import com.fenvilia.order.adapter.OrderMealAdapter;
import com.fenvilia.order.bean.BaseData;
import com.fenvilia.order.bean.MealBean;
import com.fenvilia.order.fragment.BaseFragment;
import com.fenvilia.order.module.OrderManagerModule;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.ToastUtil;

import java.util.ArrayList;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class AllOrderListFragment extends BaseFragment {

    @BindView(R.id.rv_myorder)
    RecyclerView rvMyorder;

    private OrderMealAdapter adapter;
    /**
     * Backing list shared with the adapter; pages are appended here and only initRefresh clears
     * it, so the adapter must be notified after each change.
     */
    private ArrayList<MealBean.DataBean> mList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * True while the current request came from load-more; finishLoad reads it to decide which
     * indicator to finish, and only initRefresh resets it.
     */
    private boolean isLoadmore;
    /**
     * Page number sent to the server, starting at 1; load-more advances it and finishLoad rewinds
     * or resets it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String status;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Set at the end of init, so lazyLoad cannot run before the views and adapter exist.
     */
    private boolean isPrepared;
    /**
     * False until the first onResume, so that resume does not repeat the load that init already
     * started.
     */
    private boolean isResumed = false;


    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order_list, null, false);
        unbinder = ButterKnife.bind(this, view);

        init();
        return view;
    }


    /**
     * The status goes into the arguments, where init reads it; a null or empty status sends no
     * status filter.
     */
    public static AllOrderListFragment newInstance(String status) {

        AllOrderListFragment fragmentAll = new AllOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);

        fragmentAll.setArguments(bundle);

        return fragmentAll;
    }

    private void init() {
        // A refresh clears the list and goes back to page 1 before querying.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initRefresh();
            queryAllOrder();
        });
        // Load-more requests the next page and appends it; for example, from page 2 it requests
        // page 3.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            isLoadmore = true;
            pageNum += 1;
            queryAllOrder();
        });

        status = getArguments().getString("status");

        rvMyorder.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderMealAdapter(getActivity(), mList);
        // Tapping an item's action asks for confirmation before sending a reminder for that order
        // id; cancelling just closes the dialog.
        adapter.setOnItemListner(orderId -> {

            new AlertDialog.Builder(mContext)
                    .setMessage("是否需要催单？")
                    .setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                        reminder(orderId);
                    })
                    .setNegativeButton("取消", null)
                    .show();
        });

        rvMyorder.setAdapter(adapter);
        isPrepared = true;
        lazyLoad();
    }

    private void queryAllOrder() {
        showKProgress();
        // The TreeMap holds the parameters in key order before GTDinnerUtil.getSignMap turns them
        // into the request map.
        TreeMap map = new TreeMap();
        map.put("mp_id", "10000");
        // The status and its derived pay status are sent only when a status was given; otherwise
        // neither key is sent.
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
            map.put("pay_status", OrderManagerModule.getPayStataus(status));
        }
        map.put("page", "" + pageNum);
        map.put("size", "" + pageSize);
        addCall(RestfulService.getCommonServiceAPI().getOrderListt(GTDinnerUtil.getSignMap(map))).enqueue(new Callback<String>() {
            @Override
            public void onResponseOK(Call<String> call, Response<String> response) {
                hidKprogress();
                String json = response.body();
                MealBean bean = new Gson().fromJson(json, MealBean.class);
                if (bean.isSucceed()) {
                    // A non-empty page is appended after the rows already shown.
                    if (bean.getData().size() > 0) {
                        finishLoad(false, false);
                        mList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // Only an empty first page shows the no-data view; an empty later page
                        // just ends load-more.
                        if (pageNum == 1) {
                            llNoData.setVisibility(View.VISIBLE);
                            rvMyorder.setVisibility(View.GONE);
                        }
                        finishLoad(false, true);
                    }
                } else if (StringUtil.equals(bean.error_code, "10001")) {
                    GTDinnerUtil.setLogin(mContext, null);
                    GTDinnerUtil.setMoblie(mContext, "");
                    GTDinnerUtil.setAvatar(mContext, "");
                    finishLoad(true, false);
                    showMessge(bean.msg);
                } else {
                    finishLoad(true, false);
                    showMessge(bean.msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hidKprogress();
                // Cancelled with the view: nothing is left to show it on.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtil.showNetError(mContext);
                finishLoad(true, false);
            }
        });
    }

    /**
     * Sends a reminder for one order and shows the message the server returns.
     */
    private void reminder(int orderId) {
        showKProgress();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("order_id", String.valueOf(orderId));
        RestfulService.getDinnerServiceAPI().memberReminder(GTDinnerUtil.getSignMap(map)).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                hidKprogress();
                BaseData data = response.body();
                showMessge(data.msg);
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }


    @Override
    protected void lazyLoad() {
        // Loads only after init has run, while isVisible is set and a user is logged in; otherwise
        // it does nothing until it is called again.
        if (!isPrepared || !isVisible || !GTDinnerUtil.isLogin(getActivity())) {
            return;
        }
        initRefresh();
        queryAllOrder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows init, which has already called lazyLoad, so only later resumes
        // reload from page 1.
        if (isResumed) {
            lazyLoad();
        }
        isResumed = true;
    }

    /**
     * Returns to a fresh first-page state: page 1, an empty list, the list shown and the no-data
     * view hidden.
     */
    private void initRefresh() {
        isLoadmore = false;
        pageNum = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        llNoData.setVisibility(View.GONE);
        rvMyorder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before the views are unbound; a cancelled order query
        // returns early in onFailure.
        cancelRequest();
        unbinder.unbind();
    }


    /**
     * Ends the refresh or load-more indicator that started the request, and adjusts pageNum to the
     * outcome.
     */
    private void finishLoad(boolean isError, boolean isEmpty) {
        if (isLoadmore) {
            if (isEmpty) {
                refreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                showMessge("没有更多数据了");
            } else {
                // A failed load-more rewinds the page so that the next attempt asks for it again:
                // a failure on page 3 leaves pageNum at 2, and the next load-more requests 3.
                if (isError) {
                    pageNum -= 1;
                }
                refreshLayout.finishLoadmore();
            }
        } else {
            refreshLayout.finishRefresh();
            // A finished refresh re-enables load-more after an earlier no-more-data state.
            refreshLayout.resetNoMoreData();
            if (isError || isEmpty) {
                // After a failed or empty refresh, pageNum becomes 0, so the next load-more
                // increments it to 1.
                pageNum = 0;
            }
        }
    }
}
