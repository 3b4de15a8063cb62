/*
 * Binds the fragment's three annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.fenvilia.order.fragment.trainOrdering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvilia.order.R;

public class AllOrderListFragment_ViewBinding implements Unbinder {
  private AllOrderListFragment target;

  @UiThread
  public AllOrderListFragment_ViewBinding(AllOrderListFragment target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMyorder = Utils.findRequiredViewAsType(source, R.id.rv_myorder, "field 'rvMyorder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderListFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.refreshLayout = null;
    target.rvMyorder = null;
  }
}
