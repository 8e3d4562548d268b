/*
 * Replaces every response body with its natively decrypted form before the caller sees it, keeping
 * the status and headers. The body is read fully as a string, passed to
 * NativeEncryptionUtils.decryptFromNative with the configured app name, and wrapped in a new
 * response.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal open class NativeDecryptionInterceptor
    constructor(
        applicationContext: Context,
        private val appName: NativeEncryptionUtils.APP_NAME,
    ) : Interceptor {
        private val context: Context = applicationContext

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var response = chain.proceed(chain.request())
            // Getting http headers - start
            val headerMap =
                response.headers
                    .toMultimap()
                    .asSequence()
                    .map {
                        it.key to it.value[it.value.size - 1]
                    }.toMap()
            val body = response.body?.string() ?: ""
            val encryptedResponse = NativeEncryptionUtils.decryptFromNative(context, body, appName)
            val newResponseBuilder = response.newBuilder().headers(response.headers)
            val contentType: String? = response.header("Content-Type")
            // A null decryption result becomes an empty body, and an absent or empty Content-Type
            // falls back to application/json;charset=UTF-8.
            newResponseBuilder.body(
                (encryptedResponse ?: "").toResponseBody(
                    (if (TextUtils.isEmpty(contentType)) "application/json;charset=UTF-8" else contentType)?.toMediaTypeOrNull(),
                ),
            )

            response = newResponseBuilder.build()

            return response
        }
    }
