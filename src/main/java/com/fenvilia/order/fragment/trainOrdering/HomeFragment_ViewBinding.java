/*
 * Connects HomeFragment's annotated fields to the views of its inflated layout and routes clicks
 * on the cart area and cart-info text to onViewClicked. The constructor looks up, casts and stores
 * each view, and unbind reverses all of it exactly once.
 */
package com.fenvilia.order.fragment.trainOrdering;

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
import com.fenvilia.order.view.AutoScrollViewPager;
import com.fenvilia.order.widget.HighlightTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds the rl_shop_cart view so unbind can remove its click listener.
   */
  private View view2131296497;

  /**
   * Holds the tv_cart_info view for the same reason.
   */
  private View view2131296603;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or has another type.
    target.vpAuto = Utils.findRequiredViewAsType(source, R.id.vp_auto, "field 'vpAuto'", AutoScrollViewPager.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", RecyclerView.class);
    target.tvRightTips = Utils.findRequiredViewAsType(source, R.id.tv_right_tips, "field 'tvRightTips'", TextView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", RecyclerView.class);
    target.tvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvCommodityNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_info, "field 'tvCartInfo' and method 'onViewClicked'");
    target.tvCartInfo = Utils.castView(view, R.id.tv_cart_info, "field 'tvCartInfo'", HighlightTextView.class);
    view2131296603 = view;
    // The debouncing listener drops a click that follows another too closely, so one tap cannot
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnShopCart = Utils.findRequiredViewAsType(source, R.id.btn_shop_cart, "field 'btnShopCart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_cart, "field 'rlShopCart' and method 'onViewClicked'");
    target.rlShopCart = Utils.castView(view, R.id.rl_shop_cart, "field 'rlShopCart'", RelativeLayout.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAuto = null;
    target.lvLeft = null;
    target.tvRightTips = null;
    target.lvRight = null;
    target.tvCommodityNum = null;
    target.tvCartInfo = null;
    target.btnShopCart = null;
    target.rlShopCart = null;

    // The listeners are removed so these views no longer call into the fragment.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
