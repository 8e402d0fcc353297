package com.syronia.ywdf.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance for ApiStores. The base URL is the shop's own address unless
 * the setting "ywdf.api.base" (a system property) points it elsewhere, such as a local server.
 */
public class ApiClient {
    public static final String BASE_URL_SETTING = "ywdf.api.base";
    public static final String DEFAULT_BASE_URL = "https://api.shop.example/";

    private static Retrofit mRetrofit;
    private static String mBaseUrl;

    public static String baseUrl() {
        return System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
    }

    public static synchronized Retrofit retrofit() {
        String baseUrl = baseUrl();
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mBaseUrl = baseUrl;
        }
        return mRetrofit;
    }
}
