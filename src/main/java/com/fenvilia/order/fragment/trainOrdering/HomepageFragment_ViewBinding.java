/*
 * Connects a HomepageFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's field. It also sends clicks on the train number field, the
 * two station rows and the ordering button to the fragment's single onViewClicked handler. Those
 * four clickable views are kept here so unbind can detach their listeners. Build it on the UI
 * thread after inflation; a second unbind throws.
 */
package com.fenvilia.order.fragment.trainOrdering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;
import com.fenvilia.order.view.AutoScrollViewPager;
import com.fenvilia.order.view.TrainOrderKeyboard;

public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. Unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private HomepageFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View etTrainNumView;
  private View llStartStationView;
  private View llEndStationView;
  private View btnOrderingView;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from source or
    // the view has another type, so a layout change fails at binding time instead of as a later
    // null.
    target.vpAuto = Utils.findRequiredViewAsType(source, R.id.vp_auto, "field 'vpAuto'", AutoScrollViewPager.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateTips = Utils.findRequiredViewAsType(source, R.id.tv_date_tips, "field 'tvDateTips'", TextView.class);
    // Clickable views are fetched untyped first, so the same reference can be cast for the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.et_train_num, "field 'etTrainNum' and method 'onViewClicked'");
    target.etTrainNum = Utils.castView(view, R.id.et_train_num, "field 'etTrainNum'", EditText.class);
    etTrainNumView = view;
    // The debouncing listener ignores a quick second tap. All four clickable views forward to the
    // same onViewClicked, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'tvStartStation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_station, "field 'llStartStation' and method 'onViewClicked'");
    target.llStartStation = Utils.castView(view, R.id.ll_start_station, "field 'llStartStation'", LinearLayout.class);
    llStartStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndStation = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'tvEndStation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_station, "field 'llEndStation' and method 'onViewClicked'");
    target.llEndStation = Utils.castView(view, R.id.ll_end_station, "field 'llEndStation'", LinearLayout.class);
    llEndStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ordering, "field 'btnOrdering' and method 'onViewClicked'");
    target.btnOrdering = Utils.castView(view, R.id.btn_ordering, "field 'btnOrdering'", Button.class);
    btnOrderingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tnKey = Utils.findRequiredViewAsType(source, R.id.tn_key, "field 'tnKey'", TrainOrderKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    // Clearing target first makes any further unbind throw here, before any field is touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAuto = null;
    target.tvDate = null;
    target.tvDateTips = null;
    target.etTrainNum = null;
    target.tvStartStation = null;
    target.llStartStation = null;
    target.tvEndStation = null;
    target.llEndStation = null;
    target.btnOrdering = null;
    target.tnKey = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // fragment.
    etTrainNumView.setOnClickListener(null);
    etTrainNumView = null;
    llStartStationView.setOnClickListener(null);
    llStartStationView = null;
    llEndStationView.setOnClickListener(null);
    llEndStationView = null;
    btnOrderingView.setOnClickListener(null);
    btnOrderingView = null;
  }
}
