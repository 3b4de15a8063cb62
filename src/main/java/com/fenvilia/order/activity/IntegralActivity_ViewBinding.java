/*
 * Attaches IntegralActivity's annotated view fields to the views of a layout and sends clicks on
 * three of them to onViewClicked; unbind reverses both. The constructor looks up each view by id
 * and casts it to its field's type. For the sign-in tile, the back icon and the title bar's
 * right-hand text it also installs a DebouncingOnClickListener and keeps the view in a field.
 * unbind first clears every activity reference, then detaches the three listeners.
 */
package com.fenvilia.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;

public class IntegralActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; unbind checks it to refuse a second call.
     */
    private IntegralActivity target;

    /**
     * These fields let unbind reach the clickable views after the activity's own fields are
     * cleared.
     */
    private View view2131296500;
    private View view2131296402;
    private View view2131296652;

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        // Searches from the decor view, so setContentView must come first, which onCreate does
        // before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        this.target = target;

        View view;
        // rl_signin is looked up first; the lookup fails with the quoted description if the layout
        // lacks it.
        view = Utils.findRequiredView(source, R.id.rl_signin, "field 'rlSignin' and method 'onViewClicked'");
        target.rlSignin = Utils.castView(view, R.id.rl_signin, "field 'rlSignin'", RelativeLayout.class);
        view2131296500 = view;
        // Clicks on the sign-in tile reach onViewClicked, which starts signIn; a second tap that
        // arrives before the listener re-enables itself is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlIntegral = Utils.findRequiredViewAsType(source, R.id.rl_integral, "field 'rlIntegral'", LinearLayout.class);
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
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131296652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views need only a lookup and a type check; a view of another type fails
        // the cast with the quoted field name.
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.inegral = Utils.findRequiredViewAsType(source, R.id.inegral, "field 'inegral'", TextView.class);
        target.tvQiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
        target.tvSigninDay = Utils.findRequiredViewAsType(source, R.id.tv_signin_day, "field 'tvSigninDay'", TextView.class);
        target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.horizontalView = Utils.findRequiredViewAsType(source, R.id.horizontal_view, "field 'horizontalView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralActivity target = this.target;
        // Calling unbind twice throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSignin = null;
        target.rlIntegral = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvIntegral = null;
        target.inegral = null;
        target.tvQiandao = null;
        target.tvSigninDay = null;
        target.rlSign = null;
        target.line = null;
        target.recyclerView = null;
        target.horizontalView = null;

        // The listeners are removed last, through the views kept in fields, because the activity's
        // fields no longer reach them.
        view2131296500.setOnClickListener(null);
        view2131296500 = null;
        view2131296402.setOnClickListener(null);
        view2131296402 = null;
        view2131296652.setOnClickListener(null);
        view2131296652 = null;
    }
}
