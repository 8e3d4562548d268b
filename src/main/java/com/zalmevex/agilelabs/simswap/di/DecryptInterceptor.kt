/*
 * Replaces each HTTP response body with its decrypted text. intercept proceeds with the request
 * and reads the whole body as a string. It passes that string to decryptFromNative, with an app
 * type that getAppType picks from appName. It then rebuilds the response with the original
 * headers, a body of the decrypted text, and the original Content-Type or a JSON default.
 */
package com.zalmevex.agilelabs.simswap.di

import android.content.Context
import android.text.TextUtils

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils.APP_NAME
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils.decryptFromNative

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor(val appName: String?, private val applicationContext: Context) : Interceptor {
    /**
     * Checks SIM_SWAP, ECAF, MITRA and then EVERIFY, so the first name contained in appName wins,
     * and any other name falls back to SIM_SWAP; a null appName makes the !! throw
     * NullPointerException before the else branch is reached.
     */
    private fun getAppType(): APP_NAME {
        when {
            appName?.contains(APP_NAME.SIM_SWAP.name)!! -> {
                return APP_NAME.SIM_SWAP
            }
            appName?.contains(APP_NAME.ECAF.name)!! -> {
                return APP_NAME.ECAF
            }
            appName?.contains(APP_NAME.MITRA.name)!! -> {
                return APP_NAME.MITRA
            }
            appName?.contains(APP_NAME.EVERIFY.name)!! -> {
                return APP_NAME.EVERIFY
            }
            else -> return APP_NAME.SIM_SWAP
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val headers = originalResponse.headers
        val changedHeaders = LinkedHashMap<String, String>()
        for (entry in headers.toMultimap().entries) {
            changedHeaders[entry.key] = entry.value[entry.value.size - 1]
        }
        // string() consumes the network body, so a new body has to replace it; a missing body is
        // decrypted as an empty string.
        val encryptedString: String = originalResponse.body?.string().orEmpty()
        val decryptedString = decryptFromNative(applicationContext, encryptedString, getAppType())

            val newResponse = originalResponse.newBuilder()
            newResponse.headers(originalResponse.headers)
            val contentTypeValue = originalResponse.header("Content-Type")
            val contentType =
                if (!TextUtils.isEmpty(contentTypeValue)) contentTypeValue else "application/json;charset=UTF-8"
            newResponse.body(
                (decryptedString.orEmpty()).toResponseBody(contentType?.toMediaTypeOrNull())
            )
            return newResponse.build()

    }

}
