/*
 * Connects ScannerCodeActivity's three fields to layout views and sends back-button clicks to
 * onViewClicked. On unbind it clears the fields and that listener, and it throws if called twice.
 */
package com.fenvilia.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerCodeActivity_ViewBinding implements Unbinder {
  private ScannerCodeActivity target;

  private View ivBackView;

  @UiThread
  public ScannerCodeActivity_ViewBinding(ScannerCodeActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerCodeActivity_ViewBinding(final ScannerCodeActivity target, View source) {
    this.target = target;

    View view;
    // Only the back view has a click handler, so only its reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Binding fails if the layout has no view with this id or if that view is not a
    // DecoratedBarcodeView.
    target.dbvScanner = Utils.findRequiredViewAsType(source, R.id.dbv_scanner, "field 'dbvScanner'", DecoratedBarcodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.dbvScanner = null;

    // Removing the listener drops the view's reference to the captured activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
