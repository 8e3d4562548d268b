// A stand-in for Chucker (com.github.chuckerteam.chucker), not the library: the interceptor hands
// each request on unchanged and returns the response as it came.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerInterceptor private constructor(builder: Builder) : Interceptor {

    val collector: ChuckerCollector? = builder.collector
    val maxContentLength: Long = builder.maxContentLength
    val alwaysReadResponseBody: Boolean = builder.alwaysReadResponseBody

    /**
     * Chucker itself stores each request and response through its collector for its notification
     * and screens; here nothing is stored.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(private val context: Context) {
        internal var collector: ChuckerCollector? = null
        internal var maxContentLength: Long = 250000L
        internal var alwaysReadResponseBody: Boolean = false

        fun collector(collector: ChuckerCollector) = apply { this.collector = collector }
        fun maxContentLength(length: Long) = apply { this.maxContentLength = length }
        fun alwaysReadResponseBody(enable: Boolean) = apply { this.alwaysReadResponseBody = enable }
        fun build(): ChuckerInterceptor = ChuckerInterceptor(this)
    }
}
