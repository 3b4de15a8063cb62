/*
 * Shows messages in a vertical RecyclerView. Each time the view is created, the list is refilled
 * with twenty placeholder entries, and the bound views are released when the view is destroyed.
 */
package com.fenvilia.order.fragment.trainOrdering;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvilia.order.R;
import com.fenvilia.order.adapter.MsgAdapter;
import com.fenvilia.order.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment {
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;
    Unbinder unbinder;
    private List<String> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_order_msg, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The list outlives the view, so a new view starts it again.
        mList.clear();
        // i runs from 1 through 20, so twenty entries are added, numbered 1 for the first and 20
        // for the last.
        for (int i = 1; i < 21; i++) {
            mList.add("我是第" + i + "条消息");
        }
        // A vertical LinearLayoutManager is set before the adapter so the RecyclerView can lay out
        // the items.
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(new MsgAdapter(getActivity(), mList));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, rvNews and the other bound fields are null until the next onCreateView.
        unbinder.unbind();
    }
}
