/*
 * Binds the views of the train order submission screen to TrainSubmitOrderActivity's fields and
 * releases them again. The constructor looks up each view by id in a source view, casts it to the
 * field's type and assigns it. The back, seat choice, time choice and settlement views also get a
 * click listener that forwards to target.onViewClicked, and each is kept in a view2131296... field
 * so unbind can detach that listener. unbind runs at most once, after the constructor, and clears
 * both the activity's fields and these references.
 */
package com.fenvilia.order.activity.trainOrdering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;
import com.fenvilia.order.view.ListViewForScrollView;

public class TrainSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TrainSubmitOrderActivity target;

  /**
   * Back view, kept only so unbind can remove the click listener installed on it.
   */
  private View view2131296402;

  private View view2131296604;

  private View view2131296605;

  private View view2131296654;

  /**
   * Uses the activity window's decor view as the lookup root, so every bound id must exist
   * somewhere in the activity's window.
   */
  @UiThread
  public TrainSubmitOrderActivity_ViewBinding(TrainSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainSubmitOrderActivity_ViewBinding(final TrainSubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // missing from source, so a layout without iv_back fails here rather than later through a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout uses another
    // widget class for this id.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296402 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked has to tell them apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvTrainCode = Utils.findRequiredViewAsType(source, R.id.tv_train_code, "field 'tvTrainCode'", TextView.class);
    target.tvTrainDate = Utils.findRequiredViewAsType(source, R.id.tv_train_date, "field 'tvTrainDate'", TextView.class);
    target.tvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'tvStartStation'", TextView.class);
    target.tvStartStationTime = Utils.findRequiredViewAsType(source, R.id.tv_start_station_time, "field 'tvStartStationTime'", TextView.class);
    target.tvEndStation = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'tvEndStation'", TextView.class);
    target.tvEndStationTime = Utils.findRequiredViewAsType(source, R.id.tv_end_station_time, "field 'tvEndStationTime'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etRemak = Utils.findRequiredViewAsType(source, R.id.et_remak, "field 'etRemak'", EditText.class);
    // Same pattern as the back view: the seat choice view is looked up once, cast, stored for
    // unbind and given the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_choice_seats, "field 'tvChoiceSeats' and method 'onViewClicked'");
    target.tvChoiceSeats = Utils.castView(view, R.id.tv_choice_seats, "field 'tvChoiceSeats'", TextView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice_time, "field 'tvChoiceTime' and method 'onViewClicked'");
    target.tvChoiceTime = Utils.castView(view, R.id.tv_choice_time, "field 'tvChoiceTime'", TextView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListViewForScrollView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tvMoney1'", TextView.class);
    target.tvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tvCommodityNum'", TextView.class);
    target.rlShoppingCart = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart, "field 'rlShoppingCart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be nulled before the fields are cleared, so a repeated
    // call hits the exception below.
    TrainSubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivArrow = null;
    target.tvTrainCode = null;
    target.tvTrainDate = null;
    target.tvStartStation = null;
    target.tvStartStationTime = null;
    target.tvEndStation = null;
    target.tvEndStationTime = null;
    target.rlTips = null;
    target.etName = null;
    target.etPhone = null;
    target.etRemak = null;
    target.tvChoiceSeats = null;
    target.tvChoiceTime = null;
    target.lv = null;
    target.tvMoney1 = null;
    target.tvCommodityNum = null;
    target.rlShoppingCart = null;
    target.tvSettlement = null;
    target.tvTotalMoney = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity through the captured target.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}
