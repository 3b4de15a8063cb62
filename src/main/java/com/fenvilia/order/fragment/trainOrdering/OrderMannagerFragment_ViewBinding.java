/*
 * Connects an OrderMannagerFragment to its layout by looking up the tab strip and the pager by id
 * into the fragment's fields, and clears both on unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.fenvilia.order.fragment.trainOrdering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilia.order.R;
import com.fenvilia.order.view.MainViewPager;

public class OrderMannagerFragment_ViewBinding implements Unbinder {
  private OrderMannagerFragment target;

  @UiThread
  public OrderMannagerFragment_ViewBinding(OrderMannagerFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has another type.
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", MainViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMannagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrder = null;
    target.vpOrder = null;
  }
}
