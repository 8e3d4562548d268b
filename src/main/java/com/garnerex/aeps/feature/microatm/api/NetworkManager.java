/*
 * Builds one shared Retrofit client for the micro-ATM API at class load and hands out
 * MAtmApiInterface proxies over it. The base URL joins the library's micro-ATM host with a path
 * from MAtmUrlUtils.
 */
package com.garnerex.aeps.feature.microatm.api;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.BuildConfig;
import com.garnerex.aeps.feature.microatm.others.constants.MAtmUrlUtils;
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkManager {

    public static final NetworkManager INSTANCE = new NetworkManager();
    /**
     * INSTANCE must be declared above this line: static fields initialise in order, and this line
     * calls methods on it.
     */
    private static final Retrofit retrofit = INSTANCE.getMAtmRetrofit(INSTANCE.getOkHttpClient());

    /**
     * Each call makes a new proxy, but all proxies share the one Retrofit and OkHttpClient.
     */
    public final MAtmApiInterface getMicroAtmInterface() {
        return retrofit.create(MAtmApiInterface.class);
    }

    private NetworkManager() {

    }

    private final Retrofit getMAtmRetrofit(OkHttpClient okClient) {
        String surl = APBLibApp.getBaseUrlMATM() + MAtmUrlUtils.Companion.getUrl();
        MAtmLogger.Companion.e("Network",surl,null);
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(surl).client(okClient).build();
    }

    private final OkHttpClient getOkHttpClient() {

        // Read, write and connect each wait up to 60000 ms, which is one minute.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS);

        if (BuildConfig.DEBUG) {
            // Body-level logging, which records headers and full bodies, is added only in debug
            // builds.
            builder.addInterceptor(logginInterceptor());
        }

        return builder.build();
    }

    private final HttpLoggingInterceptor logginInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }
}
