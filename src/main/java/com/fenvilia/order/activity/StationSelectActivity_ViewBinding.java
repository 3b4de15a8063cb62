/*
 * Connects a StationSelectActivity's views to its fields through ButterKnife's Utils lookups, and
 * sends clicks on the back icon, the right-hand title text and the next button to the activity's
 * single onViewClicked. Each lookup is required, so the constructor fails if the layout lacks any
 * of these ids. The click-bearing views are kept in fields so that unbind can detach their
 * listeners, and unbind may run only once per binding.
 */
package com.fenvilia.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;

public class StationSelectActivity_ViewBinding implements Unbinder {
  private StationSelectActivity target;

  /**
   * Holds the back icon so unbind can remove its click listener after the activity's fields are
   * cleared.
   */
  private View view2131296402;

  private View view2131296652;

  private View view2131296315;

  @UiThread
  public StationSelectActivity_ViewBinding(StationSelectActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationSelectActivity_ViewBinding(final StationSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296402 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share one handler; the activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addViewBuju = Utils.findRequiredViewAsType(source, R.id.add_view_buju, "field 'addViewBuju'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296315 = view;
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
    StationSelectActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.addViewBuju = null;
    target.btnNext = null;

    // The anonymous listeners keep a reference to the activity, so removing them stops these views
    // from holding it.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
