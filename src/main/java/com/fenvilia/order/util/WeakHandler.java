/*
 * Delivers Handler messages to a listener that is held only through a weak reference, so a pending
 * message does not keep the listener alive. Once the listener has been collected, any message that
 * arrives is dropped without notice.
 */
package com.fenvilia.order.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler <T extends WeakHandler.HandleMsgListener> extends Handler {
    public interface HandleMsgListener {

        void handleMsg(Message msg);
    }

    private WeakReference<T> mWeakReference;

    public WeakHandler(T t) {
        mWeakReference = new WeakReference<T>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T t = mWeakReference.get();
        if (t != null) {
            t.handleMsg(msg);
        }
    }

}
