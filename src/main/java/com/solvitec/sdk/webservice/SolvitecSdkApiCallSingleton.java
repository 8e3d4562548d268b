package com.solvitec.sdk.webservice;

import android.content.Context;

import com.solvitec.sdk.utils.SharedPrefHelper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the single Retrofit client and API service for the process. The first caller's context
 * decides the environment, and that choice stays for the life of the process.
 */
public class SolvitecSdkApiCallSingleton {

    private static SolvitecSdkApiCallSingleton instance = null;
    private Retrofit retrofit;
    private Retrofit retrofitXml;
    private OkHttpClient client;
    private SolvitecSdkApiService exploreService;

  
    private SolvitecSdkApiCallSingleton(Context context) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the logger below sits
        // inside this one and logs each request it forwards.
        builder.addInterceptor(new SolvitecSdkRetryInterceptor());
        // Body-level logging prints full request and response bodies, so it is attached only
        // outside prod.
        if (!SharedPrefHelper.getInstance(context).isSolvitecSDKEnvProd()) {
            builder.addInterceptor(interceptor);
        }

        client = builder.build();

        // Both base URLs end in "/". Retrofit requires that, and it lets the relative paths in
        // SolvitecSdkApiService append after "v1/".
        String BASE_URL = SharedPrefHelper.getInstance(context).isSolvitecSDKEnvProd() ? "https://partners-api.lending.example/v1/" : "https://dev.partner.lending.example/v1/";


        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                // the answers' dialogs and screens need the main thread, where Retrofit calls back on a phone
                // (off Dalvik, as under Robolectric, it would call back on OkHttp's thread)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();


        exploreService = retrofit.create(SolvitecSdkApiService.class);
    }

    /**
     * The context is read only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static SolvitecSdkApiCallSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new SolvitecSdkApiCallSingleton(context);
        }
        return instance;
    }

    public SolvitecSdkApiService getExploreService() {
        return this.exploreService;
    }
}
