package com.syronia.ywdf.api;

import com.syronia.ywdf.retrofit.ApiClient;
import com.syronia.ywdf.retrofit.ApiStores;

/**
 * Second entry to the shop API, used by the base/ classes. It hands out ApiStores, the fuller copy
 * of the API, from ApiClient's Retrofit, so both entries share one base URL setting.
 */
public class ApiRetrofit2 {
    private static ApiRetrofit2 instance;

    public static synchronized ApiRetrofit2 getInstance() {
        if (instance == null) {
            instance = new ApiRetrofit2();
        }
        return instance;
    }

    public ApiStores getApiService() {
        return ApiClient.retrofit().create(ApiStores.class);
    }
}
