package com.library.applicationcontroller.network.retrofit;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ApiClient {


    interface ApiService {

        @GET
        Call<ResponseBody> getWithHeaders(@Url String url, @HeaderMap Map<String, String> headerMap);

        @GET
        Call<ResponseBody> getWithQuery(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> queryMap);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> postForm(@Url String url, @HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> formFields);

        @POST
        Call<ResponseBody> postBody(@Url String url, @HeaderMap Map<String, String> headerMap, @Body String body);
    }

    /** Base URL that the library names for relative request URLs. */
    public static final String DEFAULT_BASE_URL = "http://203.0.113.10:8080";

    /** Base URL of the relative request URLs: a setting of the app (MyApplication), else the default. */
    private static String baseUrl = DEFAULT_BASE_URL;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    private ApiService service;

    private ApiClient(int connectTimeOut, int readTimeOut) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().connectTimeout(connectTimeOut, TimeUnit.SECONDS).readTimeout(readTimeOut, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(httpClient.build()).addConverterFactory(ScalarsConverterFactory.create())
                // the answers' screens need the main thread, where Retrofit calls back on a phone
                // (off Dalvik, as under Robolectric, it would call back on OkHttp's thread)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static ApiClient create(int connectTimeOut, int readTimeOut) {
        return new ApiClient(connectTimeOut, readTimeOut);
    }

    public ApiService getService() {
        return service;
    }
}
