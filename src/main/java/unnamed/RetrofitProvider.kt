/*
 * Builds the Retrofit instance that NetworkClient creates once. It uses 60-second connect, read
 * and write timeouts, two interceptors made from SdkConfig's application and app name, Gson
 * conversion, and NetworkClient.baseUrl.
 */
package unnamed

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider : ResultProvider<Retrofit> {
    override fun invoke(): Retrofit {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
        // OkHttp runs interceptors in the order they are added. EncryptionInterceptor sees an
        // outgoing request before NativeDecryptionInterceptor, and responses pass back through
        // them in reverse order.
        httpClient.addInterceptor(
            EncryptionInterceptor(
                SdkConfig.getInstance().application, SdkConfig.getInstance().appName
            )
        )
        httpClient.addInterceptor(
            NativeDecryptionInterceptor(
                SdkConfig.getInstance().application, SdkConfig.getInstance().appName
            )
        )
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(NetworkClient.baseUrl)
            .client(httpClient.build())
            .build()
    }
}
