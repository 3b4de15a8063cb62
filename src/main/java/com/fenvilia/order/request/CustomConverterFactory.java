/*
 * Retrofit converter factory that hands every response type to CustomResponseBodyConverter along
 * with a Gson TypeAdapter for that type; create() builds it with a default Gson.
 */
package com.fenvilia.order.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 订餐接口的响应交给 CustomResponseBodyConverter 解析
 */
public class CustomConverterFactory extends Converter.Factory {
    private final Gson gson;

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomConverterFactory create() {
        return new CustomConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get(type) keeps generic arguments, so a List response gets an adapter that
        // also knows its element type.
        return new CustomResponseBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
    }
}
