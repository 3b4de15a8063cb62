/*
 * Runs a meal shop screen for a train trip. Trip details come from the launching intent, and query
 * parameters are built from them. For a category list in mProductBeanList, setData fills two
 * linked RecyclerViews: categories on the left and every product flattened on the right. Tapping a
 * category scrolls the right list, and scrolling the right list highlights the matching category.
 * Plus and minus taps change each product's mBuyNumNow and keep mrealList in step as the cart, and
 * setRealData turns that cart into the totals. The bottom bar opens a popup over the same cart
 * objects or passes the cart to TrainSubmitOrderActivity.
 */
package com.fenvilia.order.activity.trainOrdering;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilia.order.R;
import com.fenvilia.order.activity.BaseActivity;
import com.fenvilia.order.activity.LoginActivity;
import com.fenvilia.order.adapter.LeftAdapter;
import com.fenvilia.order.adapter.RightAdapter;
import com.fenvilia.order.bean.product.ProductChildItem;
import com.fenvilia.order.bean.product.ProductItem;
import com.fenvilia.order.util.AppUtil;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.GTDinnerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 火车商品页面
 */
public class TrainOrderShopActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_tips)
    TextView tvRightTips;
    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.lv_right)
    RecyclerView lvRight;
    @BindView(R.id.tv_commodity_num)
    TextView tvCommodityNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_shopping_cart)
    RelativeLayout rlShoppingCart;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_train_code)
    TextView tvTrainCode;

    private LeftAdapter mLeftAdapter;
    private RightAdapter mRightAdapter;

    /**
     * Categories in display order. Each one's child list holds its products, and the right list
     * shows them category after category in this same order.
     */
    private List<ProductItem> mProductBeanList;
    /**
     * All products of all categories in one list. A position in the right list is an index into
     * this list, which is what the click and scroll handlers depend on.
     */
    private List<ProductChildItem> productList;
    /**
     * The product from the most recent plus or minus tap in the main list.
     */
    private ProductChildItem mBean;
    private ProductChildItem mChildBean;
    /**
     * Cart contents. Each item appears at most once, and only while its mBuyNumNow is above zero.
     * The objects are the same ones held in productList, so count changes made in the popup also
     * show in the main list.
     */
    private ArrayList<ProductChildItem> mrealList = new ArrayList<>();
    /**
     * A new popup is built each time the cart opens. This field keeps the latest one so onDestroy
     * can dismiss it.
     */
    private PopupWindow mPopupWindow;
    private TextView mTvBuyNum;

    private String mTrain;
    private String mDate;
    private String mCarriage;
    private long mSsid;
    private long mSeid;
    private String mStartStation;
    private String mEndStation;
    private String mStartStationTime;
    private String mEndStationTime;

    /**
     * Total item count and total price of the cart, recomputed by setRealData. mNum is 0 until
     * something is added, and goSettlement refuses to proceed while it is 0.
     */
    private int mNum;
    private float mPrice;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_order_shop);
        ButterKnife.bind(this);
        AppUtil.addActivity(this);

        // getData must run first because the request parameters are read from the fields it fills.
        getData();
        getCurrCateProductData();
        tvTitle.setText("商品");
    }

    private void getData() {

        mIntent = getIntent();
        mTrain = mIntent.getStringExtra("train");
        mDate = mIntent.getStringExtra("date");
        mCarriage = mIntent.getStringExtra("carriage");
        // ssid and seid default to 0 when the extras are missing.
        mSsid = mIntent.getLongExtra("ssid", 0);
        mSeid = mIntent.getLongExtra("seid", 0);
        mStartStation = mIntent.getStringExtra("startStation");
        mEndStation = mIntent.getStringExtra("endStation");
        mStartStationTime = mIntent.getStringExtra("startStationTime");
        mEndStationTime = mIntent.getStringExtra("endStationTime");

        // The date label shows the device's current day, not the date extra that is sent as a
        // request parameter.
        tvDate.setText(DateUtil.getYearMonthDay(System.currentTimeMillis()));
        tvTrainCode.setText(mTrain);
    }

    private void getCurrCateProductData() {
        showKProgress();
        // A TreeMap keeps the keys in sorted order: carriage, date, seid, ssid, train. The long
        // ids are turned into strings by concatenation.
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("train", mTrain);
        paramsMap.put("date", mDate);
        paramsMap.put("carriage", mCarriage);
        paramsMap.put("ssid", mSsid + "");
        paramsMap.put("seid", mSeid + "");
    }

    private void setData() {

        //右边数据
        productList = new ArrayList<>();
        // Flattening keeps category order. For example, categories of 3 and 2 products give 5
        // entries, and the second category starts at index 3.
        for (int i = 0; i < mProductBeanList.size(); i++) {
            productList.addAll(mProductBeanList.get(i).child);
        }

        //左边分类栏
        mLeftAdapter = new LeftAdapter(R.layout.item_left_menu, mProductBeanList);
        lvLeft.setLayoutManager(new LinearLayoutManager(this));
        lvLeft.setAdapter(mLeftAdapter);
        // The first category starts highlighted, matching the top of the right list.
        mLeftAdapter.setSelection(0);
        if (mProductBeanList != null) {
            tvRightTips.setText(mProductBeanList.get(0).cate_name);
        } else {
            tvRightTips.setText("--");
        }

        //右边的数据全部列出
        mRightAdapter = new RightAdapter(R.layout.item_rifht_menu, productList);
        lvRight.setLayoutManager(new LinearLayoutManager(this));
        lvRight.setAdapter(mRightAdapter);

        //左边栏点击链接右边
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                mLeftAdapter.setSelection(position);

                // The sum of the sizes of all earlier categories is the index of the clicked
                // category's first product. For sizes 3, 2 and 4, clicking position 2 gives 3 + 2
                // = 5.
                int endIndex = 0;
                for (int i = 0; i < position; i++) {
                    endIndex = endIndex + mProductBeanList.get(i).child.size();
                }

                tvRightTips.setText(mProductBeanList.get(position).cate_name);
                //指定定位到某个位置
                ((LinearLayoutManager) lvRight.getLayoutManager()).scrollToPositionWithOffset(endIndex, 0);
            }
        });

        //右边滑动链接左边要标亮
        lvRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The top visible product decides which category is highlighted.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                    return; // no product shown
                }
                //获取右边滑动中位置对应的数据
                ProductChildItem bean = productList.get(firstVisibleItemPosition);
                int cate_id = bean.cate_id;
                int temp = 0;
                // The scan keeps the last category whose id matches the product's cate_id. If none
                // match, temp stays 0 and the first category is shown.
                for (int i = 0; i < mProductBeanList.size(); i++) {
                    if (cate_id == mProductBeanList.get(i).id) {
                        temp = i;
                    }
                }
                tvRightTips.setText(mProductBeanList.get(temp).cate_name);
                mLeftAdapter.setSelection(temp);
            }
        });

        //右边详情的购买
        mRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取当前点击的数据
                mBean = productList.get(position);
                // Looks up the count label in the tapped row so it updates at once, before the
                // full refresh in setRealData.
                TextView tvBuyNum = (TextView) adapter.getViewByPosition(lvRight, position, R.id.tv_buy_num);
                switch (view.getId()) {
                    case R.id.iv_buy_add:
                        // The count is capped at the product's number field, so taps beyond it do
                        // nothing.
                        if (mBean.mBuyNumNow < mBean.number) {
                            mBean.mBuyNumNow++;
                            tvBuyNum.setText(mBean.mBuyNumNow + "");
                            // The contains check keeps each product in the cart at most once,
                            // whatever its count.
                            if (!mrealList.contains(mBean)) {
                                mrealList.add(mBean);
                            }
                            setRealData();
                        }
                        break;
                    case R.id.iv_buy_minus:
                        if (mBean.mBuyNumNow > 0) {
                            mBean.mBuyNumNow--;
                            tvBuyNum.setText(mBean.mBuyNumNow + "");
                            // A product leaves the cart when its count reaches zero, so the cart
                            // only holds products being bought.
                            if (mBean.mBuyNumNow == 0) {
                                mrealList.remove(mBean);
                            }
                            setRealData();
                        }
                        break;
                }
            }
        });
    }

    private void setRealData() {

        // Totals start from zero on every call, since they are rebuilt from the whole cart and
        // never adjusted step by step.
        mNum = 0;
        mPrice = 0;

        for (ProductChildItem childBean : mrealList) {
            mNum = mNum + childBean.mBuyNumNow;
            // Each product adds price times count. For example, 2 at 12.5 and 1 at 8 give mNum 3
            // and mPrice 33.0, and the price label prints the float as is.
            mPrice = (float) (mPrice + (childBean.price) * (childBean.mBuyNumNow));
        }

        // The count badge is hidden while the cart is empty.
        tvCommodityNum.setVisibility((mNum) == 0 ? View.GONE : View.VISIBLE);
        tvCommodityNum.setText(mNum + "");
        tvMoney.setText(mPrice + "");
        // Redrawing the main list makes count changes made in the popup show up there too.
        mRightAdapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in onCreate attaches this method to the three views listed here.
     */
    @OnClick({R.id.iv_back, R.id.tv_settlement, R.id.rl_shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_shopping_cart:
                shoppingWindow();
                break;
            case R.id.tv_settlement:
                goSettlement();
                break;
        }
    }

    private void goSettlement() {
        // When GTDinnerUtil gives no mobile value, the login screen opens and no order screen
        // starts.
        if (TextUtils.isEmpty(GTDinnerUtil.getMoblie(mContext))) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // mNum is only as current as the last setRealData call, which runs after every count
        // change.
        if (mNum == 0) {
            showMessge("请先选择商品");
            return;
        }

        Intent intent = new Intent(mContext, TrainSubmitOrderActivity.class);
        intent.putExtra("startStation", mStartStation);
        intent.putExtra("endStation", mEndStation);
        intent.putExtra("train", mTrain);
        intent.putExtra("startStationTime", mStartStationTime);
        intent.putExtra("endStationTime", mEndStationTime);
        // The cart goes through the Serializable overload of putExtra. The order screen therefore
        // gets its own copies, and changes there do not reach these objects.
        intent.putExtra("list", mrealList);
        intent.putExtra("carriage", mCarriage);
        intent.putExtra("ssid", mSsid);
        intent.putExtra("seid", mSeid);
        startActivity(intent);
    }

    private void shoppingWindow() {
        // 购物车弹窗
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.shopping_window, null);
        // The popup is rebuilt on every open, so it always shows the current cart.
        mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(contentView);

        RecyclerView lv = (RecyclerView) contentView.findViewById(R.id.rv_window);
        TextView tvMoney = (TextView) contentView.findViewById(R.id.tv_money);
        tvMoney.setText(mPrice + "");
        // The popup adapter reads mrealList itself, so a product removed at zero disappears from
        // the popup after the refresh.
        RightAdapter rightAdapter = new RightAdapter(R.layout.item_rifht_menu, mrealList);
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setAdapter(rightAdapter);

        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取当前点击的数据
                ProductChildItem bean = mrealList.get(position);
                TextView tvBuyNum = (TextView) adapter.getViewByPosition(lv, position, R.id.tv_buy_num);
                switch (view.getId()) {
                    case R.id.iv_buy_add:
                        if (bean.mBuyNumNow < bean.number) {
                            bean.mBuyNumNow++;
                            tvBuyNum.setText(bean.mBuyNumNow + "");
                            if (!mrealList.contains(bean)) {
                                mrealList.add(bean);
                            }
                            // The popup total is rebuilt here for the popup's own label.
                            // setRealData then recomputes both totals again and updates the main
                            // screen.
                            mPrice = 0;
                            for (ProductChildItem Bean : mrealList) {
                                mPrice = (float) (mPrice + (Bean.price) * (Bean.mBuyNumNow));
                            }
                            tvMoney.setText(mPrice + "");
                            rightAdapter.notifyDataSetChanged();
                            setRealData();
                        }
                        break;
                    case R.id.iv_buy_minus:
                        if (bean.mBuyNumNow > 0) {
                            bean.mBuyNumNow--;
                            tvBuyNum.setText(bean.mBuyNumNow + "");
                            if (bean.mBuyNumNow == 0) {
                                // Removing the product changes the positions of later rows, and
                                // the full refresh below redraws them.
                                mrealList.remove(bean);
                            }
                            mPrice = 0;
                            for (ProductChildItem Bean : mrealList) {
                                mPrice = (float) (mPrice + (Bean.price) * (Bean.mBuyNumNow));
                            }
                            tvMoney.setText(mPrice + "");
                            rightAdapter.notifyDataSetChanged();
                            setRealData();
                        }
                        break;
                }
            }
        });

        mPopupWindow.setAnimationStyle(R.style.contextMenuAnim);
        View parent = LayoutInflater.from(mContext).inflate(R.layout.activity_train_order_shop, null);
        // The popup slides in from the bottom, filling the screen, with the animation style set
        // above.
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here closes a popup that is still open when the activity is destroyed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();// 关闭
        }
    }
}
