/*
 * Creates an OkHttp logging interceptor at BODY level, which logs headers and full request and
 * response bodies.
 */
package unnamed

import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptorProvider : ResultProvider<HttpLoggingInterceptor> {
    override fun invoke(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        return logging
    }
}
