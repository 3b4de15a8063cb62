/*
 * Binds the nine views of one meal-order row to the holder's fields. The constructor looks each
 * view up by id in the row and casts it to the field's type, and unbind sets all nine back to
 * null. A second unbind throws, since the first call drops the target reference.
 */
package com.fenvilia.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilia.order.R;

public class OrderMealAdapter$OrderMealViewHolder_ViewBinding implements Unbinder {
  private OrderMealAdapter.OrderMealViewHolder target;

  @UiThread
  public OrderMealAdapter$OrderMealViewHolder_ViewBinding(
      OrderMealAdapter.OrderMealViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIscancel = Utils.findRequiredViewAsType(source, R.id.tv_iscancel, "field 'tvIscancel'", TextView.class);
    target.tvTrainNumber = Utils.findRequiredViewAsType(source, R.id.tv_train_number, "field 'tvTrainNumber'", TextView.class);
    // The nested list of order lines is found here too; OrderMealAdapter sets its layout manager
    // and adapter each time the row is bound.
    target.rvMealDetail = Utils.findRequiredViewAsType(source, R.id.rv_meal_detail, "field 'rvMealDetail'", RecyclerView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    // btn_reminder is fetched as a TextView, so the layout may place a TextView or any subclass of
    // it under that id.
    target.btnReminder = Utils.findRequiredViewAsType(source, R.id.btn_reminder, "field 'btnReminder'", TextView.class);
    target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tvReminder'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rlReminder = Utils.findRequiredViewAsType(source, R.id.rl_reminder, "field 'rlReminder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMealAdapter.OrderMealViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a repeated unbind fail the check above instead of
    // clearing the fields again.
    this.target = null;

    target.tvName = null;
    target.tvIscancel = null;
    target.tvTrainNumber = null;
    target.rvMealDetail = null;
    target.tvCost = null;
    target.btnReminder = null;
    target.tvReminder = null;
    target.llRoot = null;
    target.rlReminder = null;
  }
}
