/*
 * OkHttp interceptor that adds client, pool, timestamp, token and test headers to every outgoing
 * request. It logs the request with the token, password and authCode masked, times the network
 * call, then logs the response status, duration and body and returns the response unchanged.
 */
package com.fenvilia.order.request;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.fenvilia.order.MainApplication;
import com.fenvilia.order.util.AppUtil;
import com.fenvilia.order.util.Log;
import com.fenvilia.order.util.SpUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

    /**
     * Fallback charset for request and response bodies whose content type is missing or names no
     * charset.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 发送请求
        Context context = MainApplication.getContext();
        Request origRequest = chain.request();
        Request.Builder newBuilder = origRequest.newBuilder();
        newBuilder.addHeader("clientVersion", AppUtil.getVersionName(context));
        newBuilder.addHeader("clientInfo", "Android");
        newBuilder.addHeader("invokePoolCode", "orderLogin");
        // The timestamp is taken once per request, at intercept time, in epoch milliseconds.
        newBuilder.addHeader("timestamp", String.valueOf(System.currentTimeMillis()));
        // The token is read from shared preferences under "token". The header is added even when
        // nothing is stored, using the default value.
        String token = SpUtil.getPrefString(context, "token", "");
        newBuilder.addHeader("token", token);
        newBuilder.addHeader("testapp", "1");
        // The real headers are built into the request first. The masked set below is a separate
        // copy used only for the log, so the actual token is still sent.
        Request request = newBuilder.build();
        // 日志中隐藏token、密码和验证码
        Headers logHeaders = request.headers().newBuilder().set("token", "***").build();
        RequestBody requestBody = request.body();
        String body = null;
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            // The regex keeps each field name and replaces its value up to the next "&". For
            // example, "phone=1&password=abc&authCode=99" is logged as
            // "phone=1&password=***&authCode=***".
            body = requestBuffer.readString(charset).replaceAll("((?:password|authCode)=)[^&]*", "$1***");
        }
        Logger.e("发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s",
                request.method(), request.url(), logHeaders, body);

        // Timing covers only chain.proceed, so the duration includes the network and any later
        // interceptors but not this logging.
        long t1 = System.nanoTime();
        //通过拦截器中拦截到的request 获得一个 response对象
        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        long millis = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
        // Get response body content
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Pulls the whole response into the source's buffer. Reading from a clone leaves those
        // bytes in place, so the caller can still consume the body.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset responseCharset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                responseCharset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        String json = buffer.clone().readString(responseCharset);
        Log.e("LoggingInterceptor", "收到响应 " + response.code() + response.message() + " " + millis + "\n请求url："
                + response.request().url() + "\n" + "响应body：" + json + "\nheaders:" + logHeaders);
        return response;
    }
}
