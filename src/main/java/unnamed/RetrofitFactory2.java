/*
 * Creates Retrofit service proxies for an API interface, each backed by its own OkHttpClient with
 * timeouts in seconds and Gson JSON conversion, all against one fixed base URL.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory2 {
    private static <S> S createRetrofitService(Class<S> api, long connectTimeout, long readTimeout, long writeTimeout) {
        // Builds a new client and a new Retrofit instance on every call; nothing is cached.
        return new Retrofit.Builder().baseUrl("https://openapi.service.example/gateway/ocr/").addConverterFactory(GsonConverterFactory.create()).client(buildOkHttpClient(connectTimeout, readTimeout, writeTimeout).build()).build().create(api);
    }

    private static OkHttpClient.Builder buildOkHttpClient(long connectTimeout, long readTimeout, long writeTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        return builder;
    }

    public static <S> S createApi(Class<S> api) {
        // Timeouts in seconds: 60 to connect, 120 to read, 120 to write.
        return createRetrofitService(api, 60L, 120L, 120L);
    }
}
