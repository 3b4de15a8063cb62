/*
 * Builds a tabbed order list. Five AllOrderListFragment pages, each created with its own filter
 * string, go into a pager whose tabs are linked to a TabLayout. Views are bound on creation and
 * released before the parent's onDestroyView runs.
 */
package com.fenvilia.order.fragment.trainOrdering;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvilia.order.R;
import com.fenvilia.order.adapter.MyFragmentPagerAdapter;
import com.fenvilia.order.fragment.BaseFragment;
import com.fenvilia.order.view.MainViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderMannagerFragment extends BaseFragment {
    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.vp_order)
    MainViewPager vpOrder;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_order, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Titles and fragments are matched by position. The tab at index 2 shows the third title,
        // and its page is the fragment created with "2".
        final ArrayList<String> titles = new ArrayList<String>() {{
            add("全部");
            add("待付款");
            add("待收货");
            add("已完成");
            add("已取消");
        }};

        final List<Fragment> fragments = new ArrayList<Fragment>() {{
            add(AllOrderListFragment.newInstance("-1"));
            add(AllOrderListFragment.newInstance("0"));
            add(AllOrderListFragment.newInstance("2"));
            add(AllOrderListFragment.newInstance("3"));
            add(AllOrderListFragment.newInstance("4"));
        }};
        // getChildFragmentManager makes this fragment, not the activity, the owner of the pages.
        vpOrder.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        tabOrder.setupWithViewPager(vpOrder);
        // With five pages, a limit of 4 keeps every other page alive from any position. From page
        // 0, pages 1 to 4 are all within reach, so switching tabs does not recreate list
        // fragments.
        vpOrder.setOffscreenPageLimit(4);

    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
