/*
 * Connects a PersonalFragment to its inflated layout. Nine views are looked up by id into the
 * fragment's fields, and six of them also get click listeners that all forward to the fragment's
 * onViewClicked. References to those six are kept here so unbind can detach their listeners after
 * clearing the fragment's fields. Build it on the UI thread once the layout exists; unbind may run
 * only once.
 */
package com.fenvilia.order.fragment.trainOrdering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; setting it to null is what makes a second unbind
   * throw.
   */
  private PersonalFragment target;

  /**
   * Held only to remove click listeners in unbind, after the fragment's own fields have been set
   * to null.
   */
  private View rlLoginView;
  private View btnMyIntegralView;
  private View btnChangePwdView;
  private View btnCleanCacheView;
  private View btnLoginOutView;
  private View btnBindWechatView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, if the id is missing from source or the
    // view has another type, so the layout must contain all nine ids.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    // Clickable views are fetched untyped, cast for the fragment field, then saved for unbind, in
    // that order.
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginView = view;
    // Each debouncing listener passes the clicked view through, and onViewClicked switches on its
    // id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_integral, "field 'btnMyIntegral' and method 'onViewClicked'");
    target.btnMyIntegral = Utils.castView(view, R.id.btn_my_integral, "field 'btnMyIntegral'", TextView.class);
    btnMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener attached, which matches its absence from the
    // fragment's click id list.
    target.btnMyEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_my_evaluate, "field 'btnMyEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "field 'btnChangePwd' and method 'onViewClicked'");
    target.btnChangePwd = Utils.castView(view, R.id.btn_change_pwd, "field 'btnChangePwd'", TextView.class);
    btnChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clean_cache, "field 'btnCleanCache' and method 'onViewClicked'");
    target.btnCleanCache = Utils.castView(view, R.id.btn_clean_cache, "field 'btnCleanCache'", TextView.class);
    btnCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", TextView.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_wechat, "field 'btnBindWechat' and method 'onViewClicked'");
    target.btnBindWechat = Utils.castView(view, R.id.btn_bind_wechat, "field 'btnBindWechat'", TextView.class);
    btnBindWechatView = view;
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
    PersonalFragment target = this.target;
    // A repeated unbind stops here with IllegalStateException before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvShow = null;
    target.rlLogin = null;
    target.btnMyIntegral = null;
    target.btnMyEvaluate = null;
    target.btnChangePwd = null;
    target.btnCleanCache = null;
    target.btnLoginOut = null;
    target.btnBindWechat = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment, so the
    // destroyed views no longer reach it.
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    btnMyIntegralView.setOnClickListener(null);
    btnMyIntegralView = null;
    btnChangePwdView.setOnClickListener(null);
    btnChangePwdView = null;
    btnCleanCacheView.setOnClickListener(null);
    btnCleanCacheView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    btnBindWechatView.setOnClickListener(null);
    btnBindWechatView = null;
  }
}
