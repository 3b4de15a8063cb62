/*
 * Assigns the image, name, cost and quantity views of one meal detail row to a
 * DetailMealViewHolder's fields, and clears them again in unbind. Each lookup throws if its id is
 * missing from the row or the view there is of another widget type.
 */
package com.fenvilia.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilia.order.R;

public class DetailMealAdapter$DetailMealViewHolder_ViewBinding implements Unbinder {
  private DetailMealAdapter.DetailMealViewHolder target;

  @UiThread
  public DetailMealAdapter$DetailMealViewHolder_ViewBinding(DetailMealAdapter.DetailMealViewHolder target,
      View source) {
    this.target = target;

    target.ivMeal = Utils.findRequiredViewAsType(source, R.id.iv_meal, "field 'ivMeal'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvMealNumber = Utils.findRequiredViewAsType(source, R.id.tv_meal_number, "field 'tvMealNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailMealAdapter.DetailMealViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMeal = null;
    target.tvName = null;
    target.tvCost = null;
    target.tvMealNumber = null;
  }
}
