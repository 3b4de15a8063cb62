/*
 * Base activity that wires each screen into the event bus for its lifetime, binds views with
 * ButterKnife whenever a layout is set and then runs the initView hook. It also tracks network
 * calls so that destroying the activity cancels them. Toasts and a shared loading dialog are also
 * provided for subclasses.
 */
package com.fenvilia.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.util.event.BaseEvent;
import com.fenvilia.order.util.event.EventManager;
import com.fenvilia.order.util.event.EventObserver;
import com.fenvilia.order.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class BaseActivity extends AppCompatActivity implements EventObserver {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with the unregister in onDestroy; a subclass that overrides onEvent gets events
        // only between these two points.
        EventManager.register(this);
    }

    /**
     * Binds the views and then calls initView, so the views are ready when this returns.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * An empty hook for subclasses, called once the content view is bound.
     */
    public void initView() {

    }

    @Override
    @Subscribe
    public void onEvent(BaseEvent event) {

    }

    public void showMessge(String str) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(str))
            ToastUtil.showShort(this, str);
    }

    /**
     * Created lazily by addCall, so it stays null if no call was ever tracked.
     */
    private List<Call> calls;

    /**
     * Tracks the call so onDestroy can cancel it, and returns it so the caller can enqueue it.
     */
    protected Call addCall(Call call) {
        if (calls == null) calls = new ArrayList<Call>();
        calls.add(call);
        return call;
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from arriving while the activity is being torn down.
        EventManager.unregister(this);
        if (calls != null) {
            for (Call call : calls) {
                // Calls that are already cancelled are skipped.
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
            // Clearing the list drops the references to the finished activity's calls.
            calls.clear();
        }
        super.onDestroy();
    }

    private LoadingDialog mLoadingDialog;

    protected void showKProgress() {
        // The dialog is built once, on the first show, and then reused.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.show();
    }

    protected void hidKprogress() {
        // Calling this before any show, or when the dialog is already hidden, does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
