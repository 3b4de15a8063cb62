/*
 * Looks up each view of the CommodityDetailActivity layout by id, stores it in the activity's
 * fields, and sends clicks on six of those views to the activity's onViewClicked. The two-argument
 * constructor does every lookup in one pass over the source view. The one-argument constructor
 * uses the activity window's decor view as that source. Each clickable view is also kept in a
 * private field so that unbind can later detach its listener. unbind is meant to run once after
 * construction: it nulls the activity's view fields and removes the listeners, and a second call
 * throws.
 */
package com.fenvilia.order.activity.trainOrdering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how it detects a
   * repeated call.
   */
  private CommodityDetailActivity target;

  /**
   * This field and the five below hold the clickable views, in order: back, minus, add to cart,
   * plus, shopping cart and settlement. Each is set in the constructor when its listener is
   * attached, so unbind can remove that listener.
   */
  private View view2131296402;

  private View view2131296404;

  private View view2131296306;

  private View view2131296403;

  private View view2131296498;

  private View view2131296654;

  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    // The layout must already be set, because findRequiredView throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the id is absent or when
    // castView finds the view is of the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296402 = view;
    // All six listeners forward to the same onViewClicked, so the activity has to tell the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step and are not kept in this
    // class.
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_month_sales, "field 'tvMonthSales'", TextView.class);
    target.tvFavorable = Utils.findRequiredViewAsType(source, R.id.tv_favorable, "field 'tvFavorable'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_buy_minus, "field 'ivBuyMinus' and method 'onViewClicked'");
    target.ivBuyMinus = Utils.castView(view, R.id.iv_buy_minus, "field 'ivBuyMinus'", ImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", TextView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_buy_add, "field 'ivBuyAdd' and method 'onViewClicked'");
    target.ivBuyAdd = Utils.castView(view, R.id.iv_buy_add, "field 'ivBuyAdd'", ImageView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.commodityDes = Utils.findRequiredViewAsType(source, R.id.commodity_des, "field 'commodityDes'", TextView.class);
    target.tvDesContent = Utils.findRequiredViewAsType(source, R.id.tv_des_content, "field 'tvDesContent'", TextView.class);
    target.tvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tvCommodityNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopping_cart, "field 'rlShoppingCart' and method 'onViewClicked'");
    target.rlShoppingCart = Utils.castView(view, R.id.rl_shopping_cart, "field 'rlShoppingCart'", RelativeLayout.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The RecyclerView is bound last; every field assigned here is cleared again in unbind.
    target.productImgs = Utils.findRequiredViewAsType(source, R.id.product_imgs, "field 'productImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws IllegalStateException
    // instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all eighteen bound views.
    target.ivBack = null;
    target.commodityName = null;
    target.tvMonthSales = null;
    target.tvFavorable = null;
    target.tvMoney = null;
    target.ivPic = null;
    target.ivBuyMinus = null;
    target.btnAddCart = null;
    target.tvBuyNum = null;
    target.ivBuyAdd = null;
    target.llBuy = null;
    target.commodityDes = null;
    target.tvDesContent = null;
    target.tvCommodityNum = null;
    target.rlShoppingCart = null;
    target.tvSettlement = null;
    target.tvTotalMoney = null;
    target.productImgs = null;

    // Removes each stored listener and forgets the view. This relies on the constructor having set
    // all six fields.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}
