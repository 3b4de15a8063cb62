/*
 * Shows one product's details and lets the user build a cart, sharing the cart with other screens
 * through the ProductLiveData singleton. Each quantity change edits mBuyNumNow on a product
 * object, recomputes the totals in setRealData, and then republishes the current product and cart
 * through putPruduct. Because this activity also observes that LiveData, onChanged replaces
 * product and mrealList with the published objects and refreshes the bottom bar. Settlement needs
 * both stations: without them the station picker opens for a result, and a result code of 100
 * sends the stations and the cart on to TrainSubmitOrderActivity.
 */
package com.fenvilia.order.activity.trainOrdering;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilia.order.R;
import com.fenvilia.order.activity.BaseActivity;
import com.fenvilia.order.activity.StationSelectActivity;
import com.fenvilia.order.adapter.ProductDesImgAdapter;
import com.fenvilia.order.adapter.RightAdapter;
import com.fenvilia.order.bean.product.ProductChildItem;
import com.fenvilia.order.config.Statics;
import com.fenvilia.order.module.ProductModule;
import com.fenvilia.order.module.livedata.ProductBindData;
import com.fenvilia.order.module.livedata.ProductLiveData;
import com.fenvilia.order.util.AppManager;
import com.fenvilia.order.util.ImageLoader;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.UIHelper;

import java.util.ArrayList;

/**
 * Observing ProductBindData lets the cart stay in step with any screen that publishes to the same
 * LiveData.
 */
public class CommodityDetailActivity extends BaseActivity implements Observer<ProductBindData>{

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_pic)
  ImageView ivPic;
  @BindView(R.id.commodity_name)
  TextView commodityName;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.tv_month_sales)
  TextView tvMonthSales;
  @BindView(R.id.commodity_des)
  TextView commodityDes;
  @BindView(R.id.product_imgs)
  RecyclerView productImgs;
  @BindView(R.id.rl_shopping_cart)
  RelativeLayout rlShoppingCart;
  @BindView(R.id.tv_total_money)
  TextView tvTotalMoney;
  @BindView(R.id.tv_favorable)
  TextView tvFavorable;
  @BindView(R.id.tv_settlement)
  TextView tvSettlement;
  @BindView(R.id.btn_add_cart)
  TextView btnAddCart;
  @BindView(R.id.ll_buy)
  LinearLayout llBuy;
  @BindView(R.id.iv_buy_minus)
  ImageView ivBuyMinus;
  @BindView(R.id.tv_buy_num)
  TextView tvBuyNum;
  @BindView(R.id.iv_buy_add)
  ImageView ivBuyAdd;
  Bundle bundle;
  @BindView(R.id.tv_commodity_num)
  TextView tvCommodityNum;
  @BindView(R.id.tv_des_content)
  TextView tvDesContent;

  private PopupWindow mPopupWindow;
  /**
   * productData is the item shown, taken from the intent; product is the item the buy buttons
   * change, and it is set only from the LiveData in changeArrowStatus.
   */
  ProductChildItem productData,product;

  private String mCarriage = "";
  private String mTrain;
  private String mStartStation;
  private String mEndStation;
  private String mStartStationTime;
  private String mEndStationTime;
  private String mDate;
  private String mSsid = "";
  private String mSeid = "";

  /**
   * The cart. changeArrowStatus replaces it with the published list, so other observers may hold
   * the same list object.
   */
  private ArrayList<ProductChildItem> mrealList = new ArrayList<>();
  /**
   * Derived totals: setRealData resets and re-sums both from mrealList, so they are only valid
   * after it runs.
   */
  private int mNum;
  private double mPrice;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppManager.getAppManager().addActivity(this);
    setContentView(R.layout.activity_commodity_detail);
    ButterKnife.bind(this);
    // With this activity as the lifecycle owner, updates arrive only while it is active, and the
    // latest published value comes through once it starts, so an existing cart appears at once.
    ProductLiveData.getInstance().observe(this, this);
  }

  @Override
  public void initView() {
    // The extras bundle is assumed present; later it is extended with station data and forwarded
    // as a whole.
    bundle = getIntent().getExtras();
    productData = (ProductChildItem) bundle.getSerializable("productSelectItem");
    mTrain = bundle.getString("train");
    mCarriage = bundle.getString("carriage");
    mStartStation = bundle.getString("startStation");
    mEndStation = bundle.getString("endStation");
    if(productData != null){
      ImageLoader.displayImageUrl(ivPic,productData.pics,R.drawable.icon_dft_bg,mContext);

      commodityName.setText(productData.pro_name);
      tvMoney.setText(String.valueOf(productData.price));
      // The format string surplus_num gets the product's getNumber value.
      tvMonthSales.setText(getString(R.string.surplus_num,productData.getNumber()));
      tvDesContent.setText(StringUtil.getString(productData.getIntro_text()));

      // The description image list is set up only when there is at least one image.
      if(productData.getIntro_img() != null && productData.getIntro_img().size()>0){
        productImgs.setLayoutManager(new LinearLayoutManager(this));
        productImgs.setAdapter(new ProductDesImgAdapter(productData.getIntro_img()));
      }
    }


  }
  /**
   * 购物车的popupWindow
   */
  private void shoppingWindow(){
    // Builds a full-screen popup listing the cart with its own total and count views. Its +/-
    // buttons change the same product objects as the main screen and republish through putPruduct.
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.shopping_window, null);

    //设置弹出窗口的尺寸
    mPopupWindow = new PopupWindow(contentView);
    mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    mPopupWindow.setContentView(contentView);

    RelativeLayout ll_back = (RelativeLayout)contentView.findViewById(R.id.ll_back);
    final RecyclerView lv = (RecyclerView) contentView.findViewById(R.id.rv_window);
    final TextView tv_total_money = (TextView) contentView.findViewById(R.id.tv_total_money);
    final TextView tv_commodity_num = (TextView) contentView.findViewById(R.id.tv_commodity_num);
    TextView settlement = (TextView) contentView.findViewById(R.id.tv_settlement);
    tv_commodity_num.setVisibility(View.GONE);
    // The count badge shows only for a non-zero count; the text is set either way.
    if(mNum != 0){
      tv_commodity_num.setVisibility(View.VISIBLE);
    }
    tv_commodity_num.setText(mNum+"");
    tv_total_money.setText(StringUtil.doubleParseString(mPrice));
    final RightAdapter rightAdapter = new RightAdapter(R.layout.item_rifht_menu,mrealList);
    lv.setLayoutManager(new LinearLayoutManager(this));
    lv.setAdapter(rightAdapter);

    rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter was built on mrealList, so the position indexes the same list.
        ProductChildItem childItem = mrealList.get(position);
        TextView tv_buy_num = (TextView) adapter.getViewByPosition(lv, position, R.id.tv_buy_num);
        switch (view.getId()) {
          case R.id.iv_buy_minus:
            // Minus is ignored at zero. Reaching zero removes the item from the cart before the
            // list and totals refresh.
            if (childItem.mBuyNumNow > 0){
              childItem.mBuyNumNow--;
              tv_buy_num.setText(childItem.mBuyNumNow + "");
              if (childItem.mBuyNumNow == 0) {
                ProductModule.removeProduct(mrealList, childItem);
              }
              rightAdapter.notifyDataSetChanged();
              setRealData(tv_total_money,tv_commodity_num);
              putPruduct();
            }
            break;
          case R.id.iv_buy_add:
            // Adding is capped at the item's number, so the count cannot exceed that value.
            if (childItem.mBuyNumNow < childItem.number){
              childItem.mBuyNumNow++;
              tv_buy_num.setText(childItem.mBuyNumNow + "");
              // The containment check stops a product from being listed twice when its count rises
              // again.
              if (!ProductModule.isContain(mrealList, childItem)) mrealList.add(childItem);
              mPrice = 0;
              for (ProductChildItem child : mrealList){
                mPrice = mPrice + child.price * child.mBuyNumNow;
              }
              rightAdapter.notifyDataSetChanged();
              setRealData(tv_total_money,tv_commodity_num);
              putPruduct();
            }
            break;
        }
      }
    });
    ll_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPopupWindow.dismiss();
      }
    });
    settlement.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goSettlement();
      }
    });

    // A freshly inflated layout is passed as the parent for showAtLocation; the popup sits at the
    // bottom with no offset.
    View parent = LayoutInflater.from(mContext).inflate(R.layout.activity_train_order_shop, null);

    //显示PopupWindow
    mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
  }

  private void goSettlement() {
    // An empty cart stops settlement with a message and goes no further.
    if (mNum == 0){
      showMessge("请先选择商品");
      return;
    }
    if(!TextUtils.isEmpty(mStartStation) && !TextUtils.isEmpty(mEndStation) ){
      // The cart travels in the same bundle that brought the product in, so the next screen also
      // gets the original extras.
      bundle.putSerializable("productSelectList",mrealList);
      UIHelper.jumpActivity(CommodityDetailActivity.this, TrainSubmitOrderActivity.class, bundle);
    }else {
      goSelectStatonActivity();
    }
  }


  private void setRealData(TextView tv_total_money,TextView tv_commodity_num) {
    // With no current product or a zero count, only the add-cart button is shown. The totals and
    // badge follow the cart either way.
    if (product == null || product.mBuyNumNow <= 0 ){
      llBuy.setVisibility(View.GONE);
      btnAddCart.setVisibility(View.VISIBLE);
    } else {
      llBuy.setVisibility(View.VISIBLE);
      btnAddCart.setVisibility(View.GONE);
      tvBuyNum.setText(String.valueOf(product.mBuyNumNow));
      tvMoney.setText(StringUtil.doubleParseString(product.price));
    }

    // Example: a 3.5 item with count 2 and a 10 item with count 1 give mNum 3 and mPrice 17.0.
    mNum = 0;
    mPrice = 0;
    for (ProductChildItem childItem : mrealList){
      mNum += childItem.mBuyNumNow;
      mPrice += childItem.price * childItem.mBuyNumNow;
    }
    tv_total_money.setText(StringUtil.doubleParseString(mPrice));
    tv_commodity_num.setVisibility(View.GONE);
    // Hidden badge for an empty cart, shown otherwise.
    if(mNum != 0){
      tv_commodity_num.setVisibility(View.VISIBLE);
    }
    tv_commodity_num.setText(mNum+"");



  }

  @OnClick({R.id.iv_back,R.id.rl_shopping_cart,R.id.btn_add_cart,R.id.tv_settlement,
    R.id.iv_buy_minus,R.id.iv_buy_add})
  public void onViewClicked(View view) {
    int vId = view.getId();
    switch (vId) {

      case R.id.iv_back:
        // 返回
        finish();
        break;
      // Add-to-cart and plus both raise the count by one, so the first tap on add-cart also puts
      // the item in the cart.
      case R.id.btn_add_cart://加入购物车
      case R.id.iv_buy_add://增加数量
        // Capped at the product's number; at the limit the tap does nothing.
        if (product.mBuyNumNow < product.number){
          product.mBuyNumNow++;
          tvBuyNum.setText(""+product.mBuyNumNow);
          if (!ProductModule.isContain(mrealList, product)) mrealList.add(product);
          setRealData(tvTotalMoney,tvCommodityNum);
          putPruduct();
        }
        break;
      case R.id.iv_buy_minus://减少数量
        if (product.mBuyNumNow > 0){
          product.mBuyNumNow--;
          tvBuyNum.setText(""+product.mBuyNumNow);
          // At zero the item leaves the cart, and setRealData then swaps the buy controls back to
          // the add-cart button.
          if (product.mBuyNumNow == 0) {
            mrealList.remove(product);
          }
          setRealData(tvTotalMoney,tvCommodityNum);
          putPruduct();
        }
        break;
      case R.id.rl_shopping_cart:
        shoppingWindow();
        break;
      case R.id.tv_settlement:
        // Missing stations open the picker even for an empty cart; otherwise goSettlement also
        // applies the empty-cart check.
        if(TextUtils.isEmpty(mStartStation) || TextUtils.isEmpty(mEndStation) ){
          goSelectStatonActivity();
        }else {
          goSettlement();
        }

        break;
    }
  }
  private void putPruduct(){
    // A new wrapper is published each time. Because this activity observes it, onChanged runs and
    // reassigns product and mrealList to these same objects.
    ProductBindData data = new ProductBindData();
    data.setProduct(product);
    data.setProductList(mrealList);
    ProductLiveData.getInstance().setValue(data);
  }

  @Override
  public void onChanged(@Nullable ProductBindData productBindData) {
    changeArrowStatus(productBindData);
  }
  private void changeArrowStatus(ProductBindData productBindData){

    // The published value is used without a null check, so publishers must always send a filled
    // ProductBindData.
    this.product = productBindData.getProduct();
    this.mrealList = productBindData.getProductList();

    setRealData(tvTotalMoney,tvCommodityNum);
  }
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Only result code 100 with data is acted on; the request code is not checked.
    if (resultCode == 100 && data != null){
      mStartStation = data.getStringExtra("startStation");
      mEndStation = data.getStringExtra("endStation");
      mStartStationTime = data.getStringExtra("startStationTime");
      mEndStationTime = data.getStringExtra("endStationTime");
      mSsid = data.getStringExtra("startStationId");
      mSeid = data.getStringExtra("endStationId");

      mCarriage = data.getStringExtra("carriage");
      mTrain =data.getStringExtra("train");

      // The chosen stations and train details are written into the original bundle, so
      // TrainSubmitOrderActivity gets them together with the product extras.
      bundle.putString("startStation",mStartStation);
      bundle.putString("endStation",mEndStation);

      bundle.putString("train",mTrain);
      bundle.putString("startStationTime",mStartStationTime);
      bundle.putString("endStationTime",mEndStationTime);
      bundle.putString("carriage",mCarriage);
      bundle.putString("startStationId",mSsid);
      bundle.putString("endStationId",mSeid);
      bundle.putSerializable("productSelectList",mrealList);
      UIHelper.jumpActivity(CommodityDetailActivity.this, TrainSubmitOrderActivity.class, bundle);
    }

  }
  public void goSelectStatonActivity() {
    // A fresh bundle passes only carriage and train. The result comes back under request code
    // STATION_SCAN_SELECT.
    Bundle stationBundle = new Bundle();
    stationBundle.putString("carriage",mCarriage);
    stationBundle.putString("train",mTrain);
    // The picker's answer is handled in onActivityResult, which goes straight on to order
    // submission.
    UIHelper.jumpActivityForResult(CommodityDetailActivity.this, StationSelectActivity.class, Statics.STATION_SCAN_SELECT, stationBundle);
  }
}
