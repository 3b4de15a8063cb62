/*
 * Base Retrofit callback that sends HTTP 2xx responses to onResponseOK. Any other status becomes
 * an onFailure call with a bare Throwable, followed by a server-error toast, so subclasses handle
 * only success and failure.
 */
package com.fenvilia.order.request;

import android.content.Context;

import com.fenvilia.order.MainApplication;
import com.fenvilia.order.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public abstract class Callback<T> implements retrofit2.Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Context context = MainApplication.getContext();
        if (response.isSuccessful()) {
            onResponseOK(call, response);
        } else {
            onFailure(call, new Throwable());
            ToastUtil.showShort(context, "服务器异常!");
        }
    }

    public abstract void onResponseOK(Call<T> call, Response<T> response);
}
