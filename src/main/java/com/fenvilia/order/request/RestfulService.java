/*
 * Builds three Retrofit service clients on first use and caches them in static fields. All three
 * share the same logging interceptor and 15-second timeouts. The dinner client uses
 * CustomConverterFactory, the WX client uses Gson on its own root URL, and the common client uses
 * ToStringConverterFactory without the RxJava2 call adapter. Each getter creates its client on the
 * first call and returns the cached one afterwards.
 */
package com.fenvilia.order.request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestfulService {
    private static final int API_TYPE_DINNER = 1;
    public static final int API_TYPE_COMMON = 3;
    private static final int API_TYPE_WX = 4;
    private static RestfulServiceAPI dinnerServiceAPI;
    private static RestfulServiceAPI commonServiceAPI;
    private static RestfulServiceAPI wxLogin;

    public static RestfulServiceAPI getDinnerServiceAPI() {
        if (dinnerServiceAPI == null) {
            dinnerServiceAPI = getServiceAPI(API_TYPE_DINNER);
        }
        return dinnerServiceAPI;
    }

    public static RestfulServiceAPI getCommonServiceAPI() {
        if (commonServiceAPI == null) {
            // The common client goes through its own builder rather than getServiceAPI. Without
            // the RxJava2 adapter, only Call-returning methods can be used through it.
            commonServiceAPI = getCommonServiceAPI(API_TYPE_COMMON);
        }
        return commonServiceAPI;
    }

    public static RestfulServiceAPI getWXLogin() {
        if (wxLogin == null) {
            wxLogin = getServiceAPI(API_TYPE_WX);
        }
        return wxLogin;
    }

    private static RestfulServiceAPI getServiceAPI(int type) {
        // Each build creates a new OkHttpClient, so the services do not share a client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS).build();
        String url = RestfulService.getAPIUrl(type);
        // In this builder, the WX and common types get GsonConverterFactory and every other type,
        // such as dinner, gets CustomConverterFactory. Every client built here has the RxJava2
        // call adapter.
        Retrofit baseRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient).addConverterFactory(type == API_TYPE_WX || type == API_TYPE_COMMON ?
                        GsonConverterFactory.create() : CustomConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return baseRetrofit.create(RestfulServiceAPI.class);
    }

    private static RestfulServiceAPI getCommonServiceAPI(int type) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS).build();
        String url = RestfulService.getAPIUrl(type);
        Retrofit baseRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient).addConverterFactory(ToStringConverterFactory.create())
                .build();
        return baseRetrofit.create(RestfulServiceAPI.class);
    }

    /**
     * 获取接口URL
     *
     * @return API URL
     */
    public static String getAPIUrl(int type) {
        // Only the WX type has its own root URL. Dinner, common and any other value, for example
        // 2, fall through to DINNER_ROOT_URL.
        switch (type) {
            case API_TYPE_WX:
                return ServiceAPI.WX_ROOT_URL;
            case API_TYPE_DINNER:
            case API_TYPE_COMMON:
            default:
                return ServiceAPI.DINNER_ROOT_URL;
        }
    }
}
