/*
 * Holds the shared Retrofit client and the device registration API. Each is built once, on first
 * access, by a provider object used as the lazy initializer.
 */
package unnamed

import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object NetworkClient {
    /**
     * Read from SdkConfig when NetworkClient is first touched, so SdkConfig must be set up before
     * then. The appended slash is required by Retrofit's base URL.
     */
    val baseUrl: String = SdkConfig.getInstance().baseUrl.plus("/")

    private val retrofitLazy: Lazy<Retrofit> = lazy(RetrofitProvider)
    internal val retrofit by retrofitLazy
    private val loggingInterceptorLazy: Lazy<HttpLoggingInterceptor> = lazy(LoggingInterceptorProvider)
    private val apiServiceLazy: Lazy<DeviceRegistrationApi> = lazy(DeviceRegistrationServiceProvider)
    val apiServiceDeviceRegistration: DeviceRegistrationApi
        get() = apiServiceLazy.value
}
