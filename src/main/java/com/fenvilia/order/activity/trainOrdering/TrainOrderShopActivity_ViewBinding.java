/*
 * Binds the views of TrainOrderShopActivity's layout to the activity's fields and routes clicks on
 * the back button, the shopping-cart area and the settlement button to the activity's
 * onViewClicked. The constructor looks up each required view by id and casts it to the field's
 * type. The three clickable views are also kept in this object so that unbind can detach their
 * listeners. unbind must run only once, after binding, and it clears both the activity's fields
 * and those listeners.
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

public class TrainOrderShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private TrainOrderShopActivity target;

  /**
   * view2131296402, view2131296498 and view2131296654 hold the back, cart and settlement views, so
   * unbind can reach them after the activity's fields are cleared.
   */
  private View view2131296402;

  private View view2131296498;

  private View view2131296654;

  @UiThread
  public TrainOrderShopActivity_ViewBinding(TrainOrderShopActivity target) {
    // Binding against the decor view makes every lookup search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainOrderShopActivity_ViewBinding(final TrainOrderShopActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from the layout or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296402 = view;
    // The debouncing wrapper drops rapid repeat clicks before doClick runs. All three clickable
    // views share one onViewClicked handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTrainCode = Utils.findRequiredViewAsType(source, R.id.tv_train_code, "field 'tvTrainCode'", TextView.class);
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
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", RecyclerView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", RecyclerView.class);
    target.tvRightTips = Utils.findRequiredViewAsType(source, R.id.tv_right_tips, "field 'tvRightTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainOrderShopActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvDate = null;
    target.tvTrainCode = null;
    target.tvCommodityNum = null;
    target.rlShoppingCart = null;
    target.tvSettlement = null;
    target.tvMoney = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.tvRightTips = null;

    // Removing the listeners lets the anonymous listeners, which hold the activity, be released
    // along with the views.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}
