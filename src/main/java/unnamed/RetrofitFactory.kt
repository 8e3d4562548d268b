/*
 * Builds Retrofit service proxies from settings gathered by a chained Builder. build() hands the
 * Builder to the constructor, which copies each value into a field. Each createService call then
 * assembles a new OkHttpClient with its timeouts and an ordered interceptor chain, wraps it in
 * Retrofit with the chosen converter and call adapters, and returns the service proxy. withBaseUrl
 * must be called before build(), because the constructor reads the lateinit baseUrl.
 */
package unnamed

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactory(builder: Builder) {
    private val context = builder.context
    private val loggingEnabled = builder.loggingEnabled
    private val customInterceptorEnabled = builder.customInterceptorEnabled
    private val chuckerEnabled = builder.chuckerEnabled
    private val baseUrl = builder.baseUrl
    /**
     * This is the same HashMap instance as the Builder's, so headers added through setHeaders
     * after build() still appear in this map.
     */
    private val headers = builder.headersMap
    private val appName = builder.appName
    private val connectTimeout = builder.connectTimeout
    private val readTimeout = builder.readTimeout
    private val writeTimeout = builder.writeTimeout
    private val converterFactory = builder.converterFactory
    private val interceptors = builder.interceptors
    /**
     * Converted once at construction, and null when the Builder's interceptorList was never set.
     */
    private val interceptorArray = builder.interceptorList?.toTypedArray()
    private val callAdapterFactories = builder.callAdapterFactories
    private val allowedHeaders = builder.allowedHeaders
    private val headerNames = builder.headerNames

    fun <T> createService(service: Class<T>): T {

        // Checked first, so a blank URL fails with a plain Exception before any client is built.
        // Retrofit separately rejects a base URL that lacks a trailing slash.
        if (baseUrl.isBlank()) throw Exception("Base Url should not be empty.")

        // Each call builds its own client, so services created by separate calls do not share one
        // client. Timeouts are in milliseconds, so the default readTimeout of 60000 means 60
        // seconds.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        // Added first, so in OkHttp's application-interceptor order it sees each request before
        // any interceptor added below.
        okHttpClientBuilder.addInterceptor(HeaderInterceptor(headers, headerNames))
        if (loggingEnabled) {
            // Logs full request and response bodies. Enabling logging also adds the Chucker
            // inspector, whatever chuckerEnabled is set to.
            okHttpClientBuilder.addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            )
            okHttpClientBuilder.addInterceptor(createChuckerInterceptor())
        }

        // Entries from interceptorList go in before the explicit array. In the next statement
        // forEach yields Unit, so the run block executes only when interceptors is null, and a
        // non-null array skips it even when the array is empty.
        interceptorArray?.forEach { okHttpClientBuilder.addInterceptor(it) }
        // Explicitly set interceptors replace the authentication and decryption interceptors.
        interceptors?.forEach { okHttpClientBuilder.addInterceptor(it) }
            ?: run {
                // Authentication Interceptor
                if (customInterceptorEnabled)
                    // Added after any interceptorList entries, so it sees requests that those
                    // entries have already changed.
                    okHttpClientBuilder.addInterceptor(
                        AuthHeaderInterceptor(
                            context,
                            appName,
                            allowedHeaders
                        )
                    )

                if (chuckerEnabled) {
                    okHttpClientBuilder.addInterceptor(DecryptionInterceptor(context, appName))
                }
            }

        // Call adapter factories are added in Builder insertion order, and Retrofit consults them
        // in that order.
        val retrofitBuilder = Retrofit.Builder().client(okHttpClientBuilder.build())

        callAdapterFactories?.forEach { retrofitBuilder.addCallAdapterFactory(it) }

        // Falls back to Gson when no converter factory was set, because the Builder leaves
        // converterFactory null by default.
        val retrofit = retrofitBuilder
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory ?: GsonConverterFactory.create())
            .build()

        return retrofit.create(service)
    }

    /**
     * Captured traffic is kept for one day and a notification is posted. Bodies longer than 250000
     * bytes are cut off, and response bodies are read even when the caller does not consume them.
     */
    fun createChuckerInterceptor(): ChuckerInterceptor {
        val chuckerCollector = ChuckerCollector(
            context = context,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.ONE_DAY
        )

        return ChuckerInterceptor.Builder(context)
            .collector(chuckerCollector)
            .maxContentLength(250000L)
            .alwaysReadResponseBody(true)
            .build()
    }

    /**
     * Each setter returns this builder through apply, so calls can be chained and ended with
     * build().
     */
    class Builder(val context: Context) {
        var loggingEnabled = false
            private set
        var customInterceptorEnabled = false
            private set
        var chuckerEnabled = false
            private set
        /**
         * Has no default, so build() throws UninitializedPropertyAccessException unless
         * withBaseUrl ran first.
         */
        lateinit var baseUrl: String

        /**
         * Created on first access. setHeaders merges into it, so a repeated key keeps the value
         * from the last call.
         */
        val headersMap: HashMap<String, String> by lazy { HashMap() }
        var appName = "ECAF"
            private set
        /**
         * There is no setter, so every client uses 10000 ms (10 seconds) for connecting.
         */
        var connectTimeout: Long = 10000
            private set
        var writeTimeout: Long = 60000
            private set
        var readTimeout: Long = 60000
            private set
        var converterFactory: Converter.Factory? = null
            private set
        /**
         * Stays null unless setInterceptors is called.
         */
        var interceptors: Array<Interceptor>? = null
            private set
        var interceptorList: ArrayList<Interceptor>? = null
            private set

        /**
         * Lazy but never null, so createService always iterates it. When it is empty, only
         * Retrofit's built-in adapters apply.
         */
        val callAdapterFactories: ArrayList<CallAdapter.Factory> by lazy { ArrayList() }

        var allowedHeaders: ArrayList<String>? = null
            private set
        var headerNames: ArrayList<String>? = null
            private set

        fun setLoggingEnabled(loggingEnabled: Boolean) =
            apply { this.loggingEnabled = loggingEnabled }
        fun setCustomInterceptorEnabled(customInterceptorEnabled: Boolean) =
            apply { this.customInterceptorEnabled = customInterceptorEnabled }

        fun setChuckerEnabled(chuckerEnabled: Boolean) =
            apply { this.chuckerEnabled = chuckerEnabled }

        fun setReadTimeout(readTimeout: Long) = apply { this.readTimeout = readTimeout }
        fun setWriteTimeout(writeTimeout: Long) = apply { this.writeTimeout = writeTimeout }

        fun setInterceptors(interceptors: Array<Interceptor>) =
            apply { this.interceptors = interceptors }

        fun setHeaders(headers: Map<String, String>) = apply { this.headersMap.putAll(headers) }
        fun setAppName(appName: String) = apply { this.appName = appName }
        fun addCallAdapterFactory(callAdapterFactory: CallAdapter.Factory) =
            apply { this.callAdapterFactories.add(callAdapterFactory) }


        fun withBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
        /**
         * The lists and the header map reach the new factory by reference, not as copies.
         */
        fun build() = RetrofitFactory(this)

    }

}
