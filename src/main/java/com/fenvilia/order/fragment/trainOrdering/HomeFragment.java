/*
 * Shows the train-catering menu: a carousel, a category list on the left and a flat product list
 * on the right, plus a cart that can be reviewed in a bottom popup and sent on to settlement.
 * onResume, every result with code 100 and data, and the refresh event fetch the menu through
 * getCurrCateProductData. On success, that fetch fills the carousel and calls setData to rebuild
 * both lists. The cart is mrealList: each quantity change goes through putPruduct to the
 * ProductLiveData singleton, and onChanged, which this fragment observes, takes that list back and
 * recounts totals in setRealData. Picking a new train or date empties the cart, while a
 * station-only pick keeps it.
 */
package com.fenvilia.order.fragment.trainOrdering;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilia.order.R;
import com.fenvilia.order.activity.InputCartInfoActivity;
import com.fenvilia.order.activity.StationSelectActivity;
import com.fenvilia.order.activity.trainOrdering.CommodityDetailActivity;
import com.fenvilia.order.activity.trainOrdering.TrainSubmitOrderActivity;
import com.fenvilia.order.adapter.BaseViewPagerAdapter;
import com.fenvilia.order.adapter.LeftAdapter;
import com.fenvilia.order.adapter.RightAdapter;
import com.fenvilia.order.bean.product.CurrCateProductBean;
import com.fenvilia.order.bean.product.ProductChildItem;
import com.fenvilia.order.bean.product.ProductItem;
import com.fenvilia.order.config.Statics;
import com.fenvilia.order.fragment.BaseFragment;
import com.fenvilia.order.module.ProductModule;
import com.fenvilia.order.module.livedata.ProductBindData;
import com.fenvilia.order.module.livedata.ProductLiveData;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.ImageLoader;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.util.UIHelper;
import com.fenvilia.order.util.event.BaseEvent;
import com.fenvilia.order.util.event.EnumEventTag;
import com.fenvilia.order.view.AutoScrollViewPager;
import com.fenvilia.order.widget.HighlightTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 *
 * @Description: 首页
 */

public class HomeFragment extends BaseFragment implements Observer<ProductBindData> {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * The view fields below are set by HomeFragment_ViewBinding when onCreateView binds and set
     * back to null by unbind, so they can be used only between onCreateView and onDestroyView.
     */
    @BindView(R.id.vp_auto)
    AutoScrollViewPager vpAuto;
    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.tv_right_tips)
    TextView tvRightTips;
    @BindView(R.id.lv_right)
    RecyclerView lvRight;
    @BindView(R.id.tv_num)
    TextView tvCommodityNum;
    @BindView(R.id.tv_cart_info)
    HighlightTextView tvCartInfo;
    @BindView(R.id.btn_shop_cart)
    ImageView btnShopCart;
    @BindView(R.id.rl_shop_cart)
    RelativeLayout rlShopCart;
    /**
     * Replaced, like mRightAdapter, on every successful fetch by setData.
     */
    private LeftAdapter mLeftAdapter;
    private RightAdapter mRightAdapter;
    /**
     * Categories from the last successful response. The left-click handler treats the right list
     * as each category's child items laid out in this order.
     */
    private List<ProductItem> mProductBeanList;
    private String mCarriage = "";//车厢号
    /**
     * Empty until a picker result arrives; a result lacking the extra turns it to null, and null
     * values are then left out of the request.
     */
    private String mSsid = "";
    private String mSeid = "";
    /**
     * Rows of the right list, built by ProductModule from the menu and the cart in setData.
     */
    private List<ProductChildItem> productList = new ArrayList<>();
    /**
     * The cart: each item appears once and is removed when its quantity falls to zero. It is an
     * ArrayList so it can be put in a Bundle as Serializable, and onChanged replaces it with the
     * list carried by the LiveData.
     */
    private ArrayList<ProductChildItem> mrealList = new ArrayList<>();

    /**
     * Totals recomputed from the cart by setRealData; a zero count blocks both the popup and
     * settlement.
     */
    private int mNum;
    private double mPrice;
    private PopupWindow mPopupWindow;
    /**
     * Empty or null means no train entered yet, so product taps open InputCartInfoActivity instead
     * of changing quantities.
     */
    private String mTrain;
    /**
     * Set once in initView to today's date and sent with every request.
     */
    private String mDate;
    private String mStartStation;
    private String mEndStation;
    private String mStartStationTime;
    private String mEndStationTime;

    /**
     * Last product tapped in the right list, or the product carried by the last LiveData value;
     * sent as productSelectItem.
     */
    private ProductChildItem mBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the view is returned to the framework, which attaches it.
        View view = inflater.inflate(R.layout.activity_train_order_shop, null);
        //绑定至HomeFragment
        unbinder = ButterKnife.bind(this, view);
        // With the fragment as lifecycle owner, onChanged is delivered only while it is started
        // and the observer is dropped on destroy. A value already held is delivered when the
        // fragment becomes active, which can be before any menu exists.
        ProductLiveData.getInstance().observe(this, this);
        // Runs after binding because it writes to tvCartInfo.
        initView();
        return view;
    }


    private void initView() {
        // Today's date in the format DateUtil gives; it is not changed anywhere else in this
        // class.
        mDate = DateUtil.getYearMonthDay(System.currentTimeMillis());
        tvCartInfo.setTextWithKeyword(getString(R.string.hint_input_cart_info), "现在输入？");
    }

    /**
     * Sends the menu request; the train, carriage and station parameters are added only when
     * non-null, and date and mp_id always. The progress indicator is shown here and hidden in both
     * callbacks.
     */
    private void getCurrCateProductData() {
        showKProgress();
        // TreeMap keeps the keys sorted by name, so the map handed to getSignMap iterates in a
        // fixed order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (mTrain != null) {
            treeMap.put("train", mTrain);
        }
        treeMap.put("date", mDate);//传当前日期
        treeMap.put("mp_id", "10000");
        if (mCarriage != null) {
            treeMap.put("carriage", mCarriage);
        }
        if (mSsid != null) {
            treeMap.put("ssid", mSsid);
        }
        if (mSeid != null) {
            treeMap.put("seid", mSeid);
        }

        addCall(RestfulService.getDinnerServiceAPI().getCurrCateProduct(GTDinnerUtil.getSignMap(treeMap))).enqueue(new Callback<CurrCateProductBean>() {
            @Override
            public void onResponseOK(Call<CurrCateProductBean> call, Response<CurrCateProductBean> response) {
                // Hidden before any branch, so every response clears the indicator.
                hidKprogress();
                CurrCateProductBean bean = response.body();
                // A server-side failure shows the server's own message.
                if (bean.isSucceed()) {
                    mProductBeanList = bean.data.product;
                    // An empty or null product list only shows a message; the previous carousel
                    // and adapters stay as they were.
                    if (mProductBeanList != null && mProductBeanList.size() > 0) {
                        getCarousel(bean.data.img);
                        setData();
                    } else {
                        showMessge("抱歉！暂无商品！");
                    }
                } else {
                    showMessge(bean.msg);
                }
            }

            @Override
            public void onFailure(Call<CurrCateProductBean> call, Throwable t) {
                // Hidden even for a cancelled call, so the indicator never stays up.
                hidKprogress();
                // Cancelled with the view: nothing is left to show it on.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtil.showNetError(mContext);

            }
        });

    }

    /**
     * Rebuilds both lists from mProductBeanList and the current cart and attaches new click
     * handlers; it runs after every successful fetch.
     */
    private void setData() {
        productList = ProductModule.changeProductOfCart(mProductBeanList, mrealList);
        //provide values in th left
        mLeftAdapter = new LeftAdapter(R.layout.item_left_menu, mProductBeanList);
        lvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvLeft.setAdapter(mLeftAdapter);
        // The first category starts selected and names the header, matching the right list, which
        // starts at its top.
        mLeftAdapter.setSelection(0);
        if (mProductBeanList != null) {
            tvRightTips.setText(mProductBeanList.get(0).cate_name);
        } else {
            tvRightTips.setText("--");
        }
        //provide values in th right
        mRightAdapter = new RightAdapter(R.layout.item_rifht_menu, productList);
        lvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvRight.setAdapter(mRightAdapter);


        // left listener添加
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mLeftAdapter.setSelection(position);
                // Index of the chosen category's first row: with categories of 3, 2 and 4
                // products, tapping position 2 gives 3 + 2 = 5.
                int index = 0;
                for (int i = 0; i < position; i++) {
                    index += mProductBeanList.get(i).child.size();
                }
                tvRightTips.setText(mProductBeanList.get(position).cate_name);
                ((LinearLayoutManager) lvRight.getLayoutManager()).scrollToPositionWithOffset(index, 0);
            }
        });

        // right listener
        lvRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Keeps the header and left selection in step with the first visible product.
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                // NO_POSITION is returned when the list has no visible rows.
                if (firstItem == RecyclerView.NO_POSITION) {
                    return; // no product shown
                }
                int cate_id = productList.get(firstItem).cate_id;
                // If no category id matches, pos stays 0 and the first category is shown; if
                // several match, the last one wins.
                int pos = 0;
                for (int i = 0; i < mProductBeanList.size(); i++) {
                    if (cate_id == mProductBeanList.get(i).id) {
                        pos = i;
                    }
                }
                tvRightTips.setText(mProductBeanList.get(pos).cate_name);
                mLeftAdapter.setSelection(pos);
            }
        });

        mRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so the detail screen can be given the product that was touched.
                mBean = productList.get(position);
                // The row's quantity label, updated directly so the new count shows at once.
                final TextView tv = (TextView) adapter.getViewByPosition(lvRight, position, R.id.tv_buy_num);
                // Without train info the tap asks for it first and the quantity is left unchanged.
                if (TextUtils.isEmpty(mTrain)) {
                    Intent intent = new Intent(getActivity(), InputCartInfoActivity.class);
                    startActivityForResult(intent, Statics.STATION_SELECT);
                } else {
                    switch (view.getId()) {
                        case R.id.iv_buy_add:
                            // number caps the quantity: with number 2, a third tap on add does
                            // nothing.
                            if (mBean.mBuyNumNow < mBean.number) {
                                mBean.mBuyNumNow++;
                                tv.setText(mBean.mBuyNumNow + "");
                                // Checked so a product already in the cart is not added a second
                                // time.
                                if (!ProductModule.isContain(mrealList, mBean)) {
                                    mrealList.add(mBean);
                                }
                                // No price view on the main screen, so only the count badge is
                                // refreshed here.
                                setRealData(null, tvCommodityNum);
                                // setValue reaches this fragment's own onChanged at once, which
                                // takes the same list back and recounts.
                                putPruduct(mBean);
                            }
                            break;
                        case R.id.iv_buy_minus:
                            // Minus at zero does nothing; reaching zero drops the product from the
                            // cart.
                            if (mBean.mBuyNumNow > 0) {
                                mBean.mBuyNumNow--;
                                tv.setText(mBean.mBuyNumNow + "");
                                if (mBean.mBuyNumNow == 0) {
                                    mrealList.remove(mBean);
                                }
                                setRealData(null, tvCommodityNum);
                                putPruduct(mBean);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(mTrain)) {
                    Intent intent = new Intent(getActivity(), InputCartInfoActivity.class);
                    startActivityForResult(intent, Statics.STATION_SELECT);
                } else {
                    // Publishing the tapped product makes onChanged set mBean to it, so
                    // productSelectItem below is this row rather than an earlier one.
                    putPruduct(productList.get(position));
                    Bundle bundle = new Bundle();
                    bundle.putString("startStation", mStartStation);
                    bundle.putString("endStation", mEndStation);
                    bundle.putString("train", mTrain);
                    bundle.putString("startStationTime", mStartStationTime);
                    bundle.putString("endStationTime", mEndStationTime);
                    bundle.putString("carriage", mCarriage);
                    bundle.putString("startStationId", mSsid);
                    bundle.putString("endStationId", mSeid);
                    bundle.putSerializable("productSelectItem", mBean);
                    bundle.putSerializable("productSelectList", mrealList);
                    // The detail screen gets the train and station data along with the whole cart.
                    UIHelper.jumpActivity(getActivity(), CommodityDetailActivity.class, bundle);
                }
            }
        });
    }


    /**
     * The response carries a single image URL, so the carousel gets a one-element list.
     */
    private void getCarousel(String imageUrl) {
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        BaseViewPagerAdapter<String> adapter = new BaseViewPagerAdapter<String>(mContext, imageUrls) {
            @Override
            public void loadImage(ImageView iv, String url) {
                // The default drawable is shown while the image loads or if it fails.
                ImageLoader.displayImageUrl(iv, url, R.drawable.image_default, mContext);
            }

            @Override
            public void setSubTitle(TextView tv, String subTitle) {
                // Subtitles are hidden; only the image is shown.
                tv.setVisibility(View.GONE);
            }
        };
        adapter.init(vpAuto, adapter);
    }


    /**
     * Recounts the cart from scratch. Example: 2 of a 12.5 item and 1 of an 8.0 item give mNum 3
     * and mPrice 33.0. Either view may be null and is then skipped.
     */
    private void setRealData(TextView tvPrice, TextView tv_num) {
        mNum = 0;
        mPrice = 0.0;
        for (ProductChildItem bean : mrealList) {
            mNum += bean.mBuyNumNow;
            mPrice += bean.price * bean.mBuyNumNow;
        }
        if (tv_num != null) {
            // The badge is hidden when the cart is empty.
            tv_num.setVisibility(mNum == 0 ? View.GONE : View.VISIBLE);
            tv_num.setText("" + mNum);
        }
        if (tvPrice != null) {
            tvPrice.setText(StringUtil.doubleParseString(mPrice));
        }
        // The shared cart can arrive before the first menu (a recreated fragment): no list yet.
        if (mRightAdapter != null) {
            mRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wired by HomeFragment_ViewBinding to the cart area and the cart-info text.
     */
    @OnClick({R.id.rl_shop_cart, R.id.tv_cart_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shop_cart:
                // An empty cart shows a message instead of the popup.
                if (mNum == 0) {
                    showMessge("请先选择商品");
                    return;
                }
                shoppingWindow();
                break;
            case R.id.tv_cart_info:
                Intent intent = new Intent(getActivity(), InputCartInfoActivity.class);
                startActivityForResult(intent, Statics.STATION_SELECT);
                break;
        }
    }

    /**
     * Builds a full-screen popup listing the cart. Its adapter works on mrealList itself, so
     * changes made here change the shared cart directly.
     */
    private void shoppingWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.shopping_window, null);
        mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(contentView);
        RelativeLayout llBack = (RelativeLayout) contentView.findViewById(R.id.ll_back);
        RecyclerView rvWindow = (RecyclerView) contentView.findViewById(R.id.rv_window);
        TextView tvTotalMoney = (TextView) contentView.findViewById(R.id.tv_total_money);
        TextView tvCommodityNum = (TextView) contentView.findViewById(R.id.tv_commodity_num);
        TextView tvSettlement = (TextView) contentView.findViewById(R.id.tv_settlement);
        //provide the data
        tvCommodityNum.setVisibility(mNum == 0 ? View.GONE : View.VISIBLE);
        tvCommodityNum.setText("" + mNum);
        tvTotalMoney.setText(StringUtil.doubleParseString(mPrice));
        // A separate RightAdapter over the cart, so removing an item also removes its row.
        final RightAdapter rightAdapter = new RightAdapter(R.layout.item_rifht_menu, mrealList);
        rvWindow.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWindow.setAdapter(rightAdapter);
        // right listener
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows here come from the cart, so the position indexes mrealList.
                final ProductChildItem bean = mrealList.get(position);
                final TextView tv = (TextView) adapter.getViewByPosition(rvWindow, position, R.id.tv_buy_num);
                if (TextUtils.isEmpty(mTrain)) {
                    Intent intent = new Intent(getActivity(), InputCartInfoActivity.class);
                    startActivityForResult(intent, Statics.STATION_SELECT);
                } else {
                    switch (view.getId()) {
                        case R.id.iv_buy_add:
                            if (bean.mBuyNumNow < bean.number) {
                                bean.mBuyNumNow++;
                                tv.setText(bean.mBuyNumNow + "");
                                if (!mrealList.contains(bean)) {
                                    mrealList.add(bean);
                                }
                                // The popup's own total and count views are passed in; the local
                                // tvCommodityNum shadows the field, and the main-screen badge is
                                // updated through putPruduct and onChanged.
                                setRealData(tvTotalMoney, tvCommodityNum);
                                rightAdapter.notifyDataSetChanged();
                                putPruduct(bean);
                            }
                            break;
                        case R.id.iv_buy_minus:
                            if (bean.mBuyNumNow > 0) {
                                bean.mBuyNumNow--;
                                tv.setText(bean.mBuyNumNow + "");
                                if (bean.mBuyNumNow == 0) {
                                    // The row disappears from the popup once notifyDataSetChanged
                                    // runs below.
                                    mrealList.remove(bean);
                                }
                                setRealData(tvTotalMoney, tvCommodityNum);
                                putPruduct(bean);
                                rightAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        tvSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // goSettlement may open another screen or only show a message; the popup is closed
                // in either case.
                goSettlement();
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setAnimationStyle(R.style.contextMenuAnim);
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.activity_train_order_shop, null);
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the order-submission screen with the train data and cart after checking that the cart
     * is not empty and that both stations are known.
     */
    private void goSettlement() {
        if (mNum == 0) {
            showMessge("请先选择商品");
            return;
        }
        // Settlement needs both stations. Without them the user picks stations first, using
        // request STATION_SCAN_SELECT so the cart is kept.
        if (TextUtils.isEmpty(mStartStation) ||
                TextUtils.isEmpty(mEndStation)) {
            goSelectStatonActivity();
            return;
        }
        // The same keys as the detail screen, without productSelectItem.
        Bundle bundle = new Bundle();
        bundle.putString("startStation", mStartStation);
        bundle.putString("endStation", mEndStation);
        bundle.putString("train", mTrain);
        bundle.putString("startStationTime", mStartStationTime);
        bundle.putString("endStationTime", mEndStationTime);
        bundle.putString("carriage", mCarriage);
        bundle.putString("startStationId", mSsid);
        bundle.putString("endStationId", mSeid);
        bundle.putSerializable("productSelectList", mrealList);
        UIHelper.jumpActivity(getActivity(), TrainSubmitOrderActivity.class, bundle);
    }

    /**
     * Passes the current carriage and train to the station picker.
     */
    public void goSelectStatonActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("carriage", mCarriage);
        bundle.putString("train", mTrain);
        // STATION_SCAN_SELECT is what onActivityResult uses to tell a station change apart from a
        // train or date change.
        UIHelper.jumpActivityForResult(getActivity(), StationSelectActivity.class, Statics.STATION_SCAN_SELECT, bundle);
    }


    @Override
    public void onDestroyView() {
        // Closed first so the popup does not outlive the fragment's view.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Outstanding requests are cancelled before the views are unbound, so no callback writes
        // to released views.
        cancelRequest();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, or a result with no data, leaves every field and the cart as they
        // were.
        if (resultCode == 100 && data != null) {
            // Every field is overwritten; an extra the result lacks becomes null here.
            mStartStation = data.getStringExtra("startStation");
            mEndStation = data.getStringExtra("endStation");
            mStartStationTime = data.getStringExtra("startStationTime");
            mEndStationTime = data.getStringExtra("endStationTime");
            mSsid = data.getStringExtra("startStationId");
            mSeid = data.getStringExtra("endStationId");
            mCarriage = data.getStringExtra("carriage");
            mTrain = data.getStringExtra("train");
            String info_str;
            // With a start station the text names the date, train and both stations; otherwise
            // only the date and train.
            if (!TextUtils.isEmpty(mStartStation)) {
                info_str = getString(R.string.home_cart_info, mDate, mTrain, StringUtil.getString(mStartStation), StringUtil.getString(mEndStation));
            } else {
                info_str = getString(R.string.home_cart_info2, mDate, mTrain);
            }
            //当，选择车次或则时间，清空购物车
            if(Statics.STATION_SCAN_SELECT != requestCode){
                clearCart();
            }
            tvCartInfo.setTextWithKeyword(info_str, "（点击修改）");
            // 当信息改变后，刷新数据
            getCurrCateProductData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, including its first display and returns from
        // the detail or submission screens.
        getCurrCateProductData();
    }

    /**
     * Wraps the product and the cart list object itself in a new ProductBindData and publishes it.
     * Every observer then shares that one list, and setValue dispatches to active observers before
     * it returns.
     */
    private void putPruduct(ProductChildItem bean) {
        ProductBindData data = new ProductBindData();
        data.setProduct(bean);
        data.setProductList(mrealList);
        ProductLiveData.getInstance().setValue(data);
    }

    @Override
    public void onChanged(@Nullable ProductBindData bindData) {
        // Adopts the published list, so cart edits made elsewhere show here; after clearCart the
        // product, and so mBean, is null.
        mBean = bindData.getProduct();
        mrealList = bindData.getProductList();
        setRealData(null, tvCommodityNum);
    }

    @Subscribe
    @Override
    public void onEvent(BaseEvent event) {
        // Only REFERSH_HOME_DATA is handled: it empties the cart and refetches; other tags are
        // ignored.
        switch (EnumEventTag.valueOf(event.getTagInt())) {
            case REFERSH_HOME_DATA:
                clearCart();
                getCurrCateProductData();
                break;
            default:
                break;

        }
    }

    /**
     * Clears the list in place, so every holder of the shared list sees it empty, then publishes
     * with no product.
     */
    private void clearCart(){
        if (mrealList != null) {
            mrealList.clear();
        }
        putPruduct(null);
    }
}
