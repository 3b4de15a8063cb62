/*
 * Connects an order-detail screen's layout to the fields of OrderMealDetailActivity and routes
 * clicks to its onViewClicked, using the ButterKnife helpers. The constructor looks up each
 * required view by resource id under the source view and stores it in the activity. Four of the
 * views also get a click listener. Each of those views is kept in its own field here so that
 * unbind can later detach the listener. unbind nulls the activity's view fields and may run only
 * once per binding.
 */
package com.fenvilia.order.activity.trainOrdering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;

/**
 * 订餐订单详情
 */

public class OrderMealDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, and a null value
   * marks the binding as already cleared.
   */
  private OrderMealDetailActivity target;

  /**
   * This field and the three below keep the views that received click listeners, because unbind
   * has no other way to reach them and must remove each listener.
   */
  private View view2131296402;

  private View view2131296498;

  private View view2131296654;

  private View view2131296311;

  @UiThread
  public OrderMealDetailActivity_ViewBinding(OrderMealDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMealDetailActivity_ViewBinding(final OrderMealDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description string when the id is
    // absent from the layout. That error shows up at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the expected class and fails with an exception if the
    // layout holds a different widget type under this id.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296402 = view;
    // The back button, cart, settlement and invoice listeners all call the same onViewClicked, so
    // the activity has to tell them apart by view id. DebouncingOnClickListener filters rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in a single call, and no reference
    // to them is kept in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvOrderStaus = Utils.findRequiredViewAsType(source, R.id.tv_order_staus, "field 'tvOrderStaus'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvTrainInfo = Utils.findRequiredViewAsType(source, R.id.tv_train_info, "field 'tvTrainInfo'", TextView.class);
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
    target.tvDinnerNum = Utils.findRequiredViewAsType(source, R.id.tv_dinner_num, "field 'tvDinnerNum'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tv_order_cost, "field 'tvOrderCost'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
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
    view = Utils.findRequiredView(source, R.id.btn_invoice, "field 'btnInvoice' and method 'onViewClicked'");
    target.btnInvoice = Utils.castView(view, R.id.btn_invoice, "field 'btnInvoice'", TextView.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUnpay = Utils.findRequiredViewAsType(source, R.id.rl_unpay, "field 'rlUnpay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMealDetailActivity target = this.target;
    // A second call throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any further unbind call fails the check above.
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvCountdown = null;
    target.tvOrderStaus = null;
    target.ivLocation = null;
    target.tvUserInfo = null;
    target.tvTrainInfo = null;
    target.rvOrderDetail = null;
    target.tvDinnerNum = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvBeizhu = null;
    target.tvOrderRemark = null;
    target.tvOrderCost = null;
    target.rlPay = null;
    target.tvCommodityNum = null;
    target.rlShoppingCart = null;
    target.tvSettlement = null;
    target.tvTotalMoney = null;
    target.btnInvoice = null;
    target.rlUnpay = null;

    // Each listener captures the activity as target, so removing the listeners breaks the link
    // from the views back to the activity.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
