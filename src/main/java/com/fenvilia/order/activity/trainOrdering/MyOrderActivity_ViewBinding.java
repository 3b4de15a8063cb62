/*
 * Binds the MyOrderActivity layout's views to the activity's fields by id and sends clicks on the
 * back view to onViewClicked. The constructor fills the fields in one pass, using the window's
 * decor view as the source when none is given. unbind clears the fields and the back listener, and
 * throws if it is called twice.
 */
package com.fenvilia.order.activity.trainOrdering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;
import com.fenvilia.order.view.MainViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks the bindings as cleared.
   */
  private MyOrderActivity target;

  /**
   * The back view, kept so unbind can remove its click listener.
   */
  private View view2131296402;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The content must already be set, or findRequiredView fails on the first id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Of the five fields, only the back view gets a listener; the title, right text, tabs and
    // pager are only looked up and cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", MainViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tabOrder = null;
    target.vpOrder = null;

    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
