/*
 * Looks up the four views of a meal-detail row inside a given view and stores them on the holder's
 * fields, then sets those fields back to null on unbind. The constructor fills the fields, and
 * unbind works only once, because its first call drops the target reference.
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

public class MealDetailAdapter$MealDetailViewHolder_ViewBinding implements Unbinder {
  private MealDetailAdapter.MealDetailViewHolder target;

  @UiThread
  public MealDetailAdapter$MealDetailViewHolder_ViewBinding(
      MealDetailAdapter.MealDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type.
    target.ivMeal = Utils.findRequiredViewAsType(source, R.id.iv_meal, "field 'ivMeal'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvMealNumber = Utils.findRequiredViewAsType(source, R.id.tv_meal_number, "field 'tvMealNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealDetailAdapter.MealDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields is what makes a second unbind throw instead of
    // clearing again.
    this.target = null;

    target.ivMeal = null;
    target.tvName = null;
    target.tvCost = null;
    target.tvMealNumber = null;
  }
}
