/*
 * Builds the Retrofit client once, on the first request, with Gson decoding and RxJava 2 call
 * adapters. Every later call gets the same cached CoreInterface proxy.
 */
package com.teltavik.manga.base.network;

import com.teltavik.manga.BuildConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the one CoreInterface of the app. The backend is BuildConfig.BASE_URL unless the
 * system property {@link #BASE_URL_PROPERTY} names another one.
 */
public class NetworkManager {
    public static final String BASE_URL_PROPERTY = "manga.baseUrl";
    private static CoreInterface sCoreInterface;

    private NetworkManager() {
    }

    /**
     * synchronized, so concurrent first calls build only one Retrofit instance.
     */
    public static synchronized CoreInterface getCoreInterface() {
        if (sCoreInterface == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sCoreInterface = retrofit.create(CoreInterface.class);
        }
        return sCoreInterface;
    }
}
