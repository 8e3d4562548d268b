/*
 * Reads each response body fully into a string and returns a rebuilt response that carries the
 * same headers and the same text as a fresh body. The original Content-Type is kept, or JSON with
 * UTF-8 is used when it is missing or empty.
 */
package com.zalmevex.agilelabs.simswap.di

import android.content.Context
import android.text.TextUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class SimswapResponseHeaderInterceptor(private val applicationContext: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val headers = originalResponse.headers
        val changedHeaders = LinkedHashMap<String, String>()
        for (entry in headers.toMultimap().entries) {
            changedHeaders[entry.key] = entry.value[entry.value.size - 1]
        }

        // string() consumes the one-shot network body, so the text has to be wrapped in a new body
        // below; a missing body becomes an empty string.
        val encryptedString: String = originalResponse.body?.string().orEmpty()

        val newResponse = originalResponse.newBuilder()
        newResponse.headers(originalResponse.headers)
        val contentTypeValue = originalResponse.header("Content-Type")
        val contentType =
            if (!TextUtils.isEmpty(contentTypeValue)) contentTypeValue else "application/json;charset=UTF-8"
        newResponse.body(
            encryptedString.toResponseBody(contentType?.toMediaTypeOrNull())
        )
        return newResponse.build()

    }

}
