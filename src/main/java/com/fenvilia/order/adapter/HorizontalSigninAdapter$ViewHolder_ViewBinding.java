/*
 * Assigns the date, status, left and right connector and container views of one sign-in day cell
 * to HorizontalSigninAdapter.ViewHolder's fields, and nulls them in unbind. A missing id, or a
 * view of another widget class, makes the constructor throw, and a second unbind call throws
 * because target is already null.
 */
package com.fenvilia.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilia.order.R;

public class HorizontalSigninAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalSigninAdapter.ViewHolder target;

  @UiThread
  public HorizontalSigninAdapter$ViewHolder_ViewBinding(HorizontalSigninAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Both connectors are bound as TextView, so the layout must declare them with a class that can
    // be cast to TextView.
    target.tvStatusLineRight = Utils.findRequiredViewAsType(source, R.id.tv_status_line_right, "field 'tvStatusLineRight'", TextView.class);
    target.tvStatusLineLeft = Utils.findRequiredViewAsType(source, R.id.tv_status_line_left, "field 'tvStatusLineLeft'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalSigninAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStatus = null;
    target.tvStatusLineRight = null;
    target.tvStatusLineLeft = null;
    target.rlLayout = null;
  }
}
