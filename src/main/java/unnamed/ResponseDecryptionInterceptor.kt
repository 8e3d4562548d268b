/*
 * Decrypts the body of each successful HTTP response with NativeEncryptionUtils and checks it
 * against the "signature" response header. The header is decrypted with PassphraseCipher using
 * magicNumber and compared with the decimal String.hashCode() of the decrypted body. If
 * status.code is "200" and the two differ, or if verification throws, the code is rewritten to
 * "-200". Unsuccessful responses pass through unchanged.
 */
package unnamed

import android.text.TextUtils
import java.io.IOException
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class ResponseDecryptionInterceptor(
    private val decryptEnabled: Boolean,
    private val magicNumber: String
) : Interceptor {
    private val deviceContext = EkycSdk.getInstance()
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)
        if (originalResponse.isSuccessful) {
            val newBuilder = originalResponse.newBuilder()
            var type = originalResponse.header("Content-Type")
            // A missing or empty Content-Type falls back to JSON for the rebuilt body.
            if (TextUtils.isEmpty(type))
                type = "application/json"
            val body = originalResponse.body
            val s: String?
            s = body?.string()
            var responseString = ""
            // When decryption is disabled, every successful response throws
            // IllegalArgumentException. A decryption error surfaces as an IOException from the
            // call.
            val decryptedResponse = if (decryptEnabled) {
                try {
                    NativeEncryptionUtils.decryptFromNative(
                        deviceContext.context,
                        s,
                        deviceContext.applicationName
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw IOException("Response decryption failed", e)
                }
            } else throw IllegalArgumentException("No decryption strategy!")
            // If decryption yields null, responseString stays "" and an empty body is returned.
            decryptedResponse?.let {
                responseString = it
                try {
                    val signature = originalResponse.headers["signature"]
                    val decryptSignature = signature?.let { sig -> PassphraseCipher.INSTANCE.decryptWithPassphrase(sig, magicNumber) }
                    val s1 = responseString.hashCode().toString()
                    val code = extractStatusCode(responseString)
                    // Only bodies with status "200" are checked. A missing header leaves
                    // decryptSignature null, so such a body counts as a mismatch.
                    if (code == "200" && !s1.equals(decryptSignature, ignoreCase = true)) {
                        // Signature mismatch: mark the response as tampered
                        responseString = withTamperedStatus(responseString)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Signature could not be verified: treat the response as tampered
                    responseString = if (extractStatusCode(it) == "200") withTamperedStatus(it) else it
                }
            }
            return newBuilder.body(
                responseString.toResponseBody(
                    type?.let { it.toMediaTypeOrNull() })
            ).build()
        }
        return originalResponse
    }

    /**
     * Returns "" for text that is not JSON or lacks status.code, so the comparison with "200"
     * fails.
     */
    private fun extractStatusCode(json: String): String {
        return runCatching {
            JSONObject(json).getJSONObject("status").getString("code")
        }.getOrDefault("")
    }

    /**
     * Returns "" when the JSON has no status object.
     */
    private fun withTamperedStatus(json: String): String {
        return runCatching {
            JSONObject(json).getJSONObject("status").put("code", "-200").toString()
        }.getOrDefault("")
    }
}
