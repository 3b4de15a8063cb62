/*
 * Shows the user's orders in five tabs, each backed by an AllOrderListFragment created with a
 * status code string. initView builds a title list and a fragment list in the same order, passes
 * both to MyFragmentPagerAdapter, and links the TabLayout to the pager. onCreate reads the "index"
 * extra and selects that page. The back view closes the screen.
 */
package com.fenvilia.order.activity.trainOrdering;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.activity.BaseActivity;
import com.fenvilia.order.adapter.MyFragmentPagerAdapter;
import com.fenvilia.order.fragment.trainOrdering.AllOrderListFragment;
import com.fenvilia.order.view.MainViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.vp_order)
    MainViewPager vpOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // A missing extra gives 0, the first tab. The index counts tabs in the order they are
        // added in initView, so 2 selects the third tab.
        int index = getIntent().getIntExtra("index", 0);
        vpOrder.setCurrentItem(index);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的订单");
        // Titles and fragments are built in matching order, one title per fragment, so a new tab
        // must be added at the same position in both lists.
        final ArrayList<String> titles = new ArrayList<String>() {{
            add("全部");
            add("待付款");
            add("待收货");
            add("已完成");
            add("已取消");
        }};

        List<Fragment> fragments = new ArrayList<Fragment>() {{
            // The codes are not consecutive: the five tabs use -1, 0, 1, 3 and 4.
            add(AllOrderListFragment.newInstance("-1"));//全部
            add(AllOrderListFragment.newInstance("0"));//待付款
            add(AllOrderListFragment.newInstance("1"));//待收货
            add(AllOrderListFragment.newInstance("3"));//已完成
            add(AllOrderListFragment.newInstance("4"));//已取消
        }};

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpOrder.setAdapter(adapter);
        tabOrder.setupWithViewPager(vpOrder);
        // With five pages, a limit of 4 lets every page stay alive once it has been created, so
        // switching tabs does not rebuild fragments.
        vpOrder.setOffscreenPageLimit(4);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back view is routed here, and it finishes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
