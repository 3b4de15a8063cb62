/*
 * Retrofit body converter that reads the whole body once. If the body parses as BaseData that
 * reports no success, only the BaseData fields are serialized again and passed on. Successful
 * bodies and bodies that fail to parse reach the wrapped Gson adapter unchanged.
 */
package com.fenvilia.order.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fenvilia.order.bean.BaseData;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * desc : 为了判断status是否为false，返回服务器errorInfo；否则，只有一个status为false
 */

final class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    CustomResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String body = value.string();
            // A body that does not parse as BaseData goes to the adapter as it is and fails there.
            String result = body;
            Gson gson = new Gson();
            try {
                BaseData baseData = gson.fromJson(body, BaseData.class);
                // If fromJson returns null, this call throws and is caught below, so the original
                // body is kept.
                if (!baseData.isSucceed()) {
                    result = gson.toJson(baseData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return adapter.fromJson(result);
        } finally {
            // Closing in finally releases the response body even when parsing throws.
            value.close();
        }
    }
}
