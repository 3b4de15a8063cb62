/*
 * Gives fragments shared setup. On creation it stores the host activity as a context, takes the
 * class's simple name as a tag and registers with EventManager. On destroy it unregisters and
 * cancels every network call recorded through addCall. When the fragment turns visible to the
 * user, isVisible is set and the empty lazyLoad hook runs. Subclasses also get toast helpers and
 * one lazily created loading dialog.
 */
package com.fenvilia.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.util.event.BaseEvent;
import com.fenvilia.order.util.event.EventManager;
import com.fenvilia.order.util.event.EventObserver;
import com.fenvilia.order.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class BaseFragment extends Fragment implements EventObserver {
    protected String TAG;
    protected Context mContext;
    protected boolean isVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this runs, mContext holds null, which matters for showKProgress.
        mContext = getActivity();
        TAG = this.getClass().getSimpleName();
        EventManager.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reads the hint back after super has stored it; lazyLoad runs on every switch to visible,
        // not only the first one.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }

    }

    protected void lazyLoad() {

    }

    @Override
    @Subscribe
    public void onEvent(BaseEvent t) {

    }


    public void showMessge(int resId) {
        // Resolves the resource and delegates, so a resource that resolves to empty text also
        // shows nothing.
        showMessge(getString(resId));
    }

    public void showMessge(String str) {
        // Skips both null and empty text, since TextUtils.isEmpty treats them alike.
        if (!TextUtils.isEmpty(str))
            ToastUtil.showShort(getActivity(), str);
    }


    private List<Call> calls;

    /**
     * Creates the list on first use and returns the same call, so registration can be chained
     * straight into enqueue or execute.
     */
    protected Call addCall(Call call) {
        if (calls == null) calls = new ArrayList<Call>();
        calls.add(call);
        return call;
    }

    protected void cancelRequest() {
        // Leaves calls that are already canceled alone, then clears the list so nothing is
        // canceled twice and new calls can be collected.
        if (calls != null && calls.size() > 0) {
            for (Call call : calls) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
            calls.clear();
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters from events and cancels pending calls before super.onDestroy completes the
        // teardown.
        EventManager.unregister(this);
        cancelRequest();
        super.onDestroy();
    }


    private LoadingDialog mLoadingDialog;

    protected void showKProgress() {

        // A single dialog is built on first use and reused after that; it takes mContext, so call
        // this only after onCreate.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.show();

    }

    protected void hidKprogress() {
        // Does nothing when the dialog was never created.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


}
