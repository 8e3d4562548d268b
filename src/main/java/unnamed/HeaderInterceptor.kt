package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the builder's fixed headers to every request. When headerNames is given, only the headers
 * it names are sent.
 */
class HeaderInterceptor(
    private val headers: Map<String, String>,
    private val headerNames: List<String>?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, value) in headers) {
            if (headerNames == null || headerNames.contains(name)) {
                builder.header(name, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
