package com.service.walletbust.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance ServiceCall uses. The server base comes from the system property
 * "api.base.url" (read on every call), with the payments server as default.
 */
public class RetrofitClient {

    private static Retrofit retrofit;
    private static String retrofitBase;

    public static String baseUrl() {
        return System.getProperty("api.base.url", "https://payments.example/dashboard/api/");
    }

    /**
     * Replies are parsed with Gson and handed to the callbacks on the main thread. The instance is
     * kept until the base changes.
     */
    public static synchronized Retrofit getClient() {
        String base = baseUrl();
        if (retrofit == null || !base.equals(retrofitBase)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            retrofitBase = base;
        }
        return retrofit;
    }
}
