/*
 * Connects InvoiceAddTitleActivity to its layout. A constructor looks up each view by id under a
 * root view, casts it, and assigns it to the activity's field. For the four views that have a
 * click handler, it also attaches a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by nulling the activity's fields and detaching those listeners, and a second call
 * throws. The lookups fail at bind time if the layout lacks an id or the view has the wrong type.
 */
package com.fenvilia.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;

public class InvoiceAddTitleActivity_ViewBinding implements Unbinder {
  private InvoiceAddTitleActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View ivBackClick;
  private View radio1Click;
  private View radio2Click;
  private View btnNextClick;

  @UiThread
  public InvoiceAddTitleActivity_ViewBinding(InvoiceAddTitleActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set for the ids to
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceAddTitleActivity_ViewBinding(final InvoiceAddTitleActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset posted by the
    // previous click has run, so one double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, with nothing kept for
    // unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleType = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    radio1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    radio2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.dutyParagraph = Utils.findRequiredViewAsType(source, R.id.duty_paragraph, "field 'dutyParagraph'", TextView.class);
    target.etDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_duty_paragraph, "field 'etDutyParagraph'", EditText.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", TextView.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.llCompanyContent = Utils.findRequiredViewAsType(source, R.id.ll_company_content, "field 'llCompanyContent'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // btn_next gets the same debounce, which keeps a double tap from starting two requests at
    // once.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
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
    InvoiceAddTitleActivity target = this.target;
    // Clearing target first makes any later call to unbind throw here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field of the activity is null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleType = null;
    target.radio1 = null;
    target.radio2 = null;
    target.companyName = null;
    target.etCompanyName = null;
    target.dutyParagraph = null;
    target.etDutyParagraph = null;
    target.companyAddress = null;
    target.etCompanyAddress = null;
    target.phone = null;
    target.etPhone = null;
    target.bankName = null;
    target.etBankName = null;
    target.bankAccount = null;
    target.etBankAccount = null;
    target.llCompanyContent = null;
    target.etEmail = null;
    target.btnNext = null;

    // Each listener holds the activity, so detaching them stops the views from keeping it
    // reachable.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    radio1Click.setOnClickListener(null);
    radio1Click = null;
    radio2Click.setOnClickListener(null);
    radio2Click = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
