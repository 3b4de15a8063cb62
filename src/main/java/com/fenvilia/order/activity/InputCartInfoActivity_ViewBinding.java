/*
 * Connects InputCartInfoActivity's annotated fields and its onViewClicked handler to the views of
 * a layout, and undoes that on unbind. The constructor looks up each view by id and casts it to
 * its field's type. For the three clickable views it also attaches a DebouncingOnClickListener
 * that forwards to onViewClicked. It keeps those three views in fields so that unbind can detach
 * their listeners after clearing the activity's references.
 */
package com.fenvilia.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilia.order.R;
import com.fenvilia.order.view.TrainOrderKeyboard;

public class InputCartInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as released.
     */
    private InputCartInfoActivity target;

    /**
     * These three fields hold the click targets so unbind can remove their listeners; each becomes
     * null once unbind has run.
     */
    private View view2131296402;
    private View view2131296651;
    private View view2131296315;

    @UiThread
    public InputCartInfoActivity_ViewBinding(InputCartInfoActivity target) {
        // Searches from the window's decor view, so the content view must already be set, which
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputCartInfoActivity_ViewBinding(final InputCartInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296402 = view;
        // A click that arrives before the debouncing listener re-enables itself on the main thread
        // is dropped, so a quick double tap on back or next reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvRideDate = Utils.findRequiredViewAsType(source, R.id.tv_ride_date, "field 'tvRideDate'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ride_number, "field 'tvRideNumber' and method 'onViewClicked'");
        target.tvRideNumber = Utils.castView(view, R.id.tv_ride_number, "field 'tvRideNumber'", EditText.class);
        view2131296651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131296315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tnKey = Utils.findRequiredViewAsType(source, R.id.tn_key, "field 'tnKey'", TrainOrderKeyboard.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputCartInfoActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvDate = null;
        target.tvRideDate = null;
        target.tvNumber = null;
        target.tvRideNumber = null;
        target.btnNext = null;
        target.llContent = null;
        target.tnKey = null;

        // Removing the listeners drops their references to the activity, which they reach through
        // target.
        view2131296402.setOnClickListener(null);
        view2131296402 = null;
        view2131296651.setOnClickListener(null);
        view2131296651 = null;
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
    }
}
