/*
 * Retrofit converter factory that accepts only String as the response type and returns null for
 * any other, which makes Retrofit try the next registered factory.
 */
package com.fenvilia.order.request;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 响应体原样作为 String 返回，由调用方自己解析
 */
public class ToStringConverterFactory extends Converter.Factory {

    public static ToStringConverterFactory create() {
        return new ToStringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws java.io.IOException {
                    // string() reads the whole body into memory and closes it, so each response
                    // body can be read only once.
                    return value.string();
                }
            };
        }
        return null;
    }
}
