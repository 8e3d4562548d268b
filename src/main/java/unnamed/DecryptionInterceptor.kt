/*
 * Reads each response body, decrypts it when it is not JSON, and checks it against a signature
 * header before handing on a rebuilt response whose body is the resulting text. The check looks up
 * a token in RANDOM_TOKEN_MAP keyed by the hash of the request URL, so a token is found only if
 * one was stored under that same key.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.cyvobex.networking.helpers.RANDOM_TOKEN_MAP
import com.cyvobex.networking.helpers.getDecryptedJSON
import com.cyvobex.networking.helpers.isJson
import com.cyvobex.networking.helpers.isResponseTampered
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

open class DecryptionInterceptor(private val applicationContext: Context, private val appName: String) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())

        // Keep only the last value of each header
        val headerMap: MutableMap<String, String> = LinkedHashMap()
        // OkHttp's toMultimap lowercases header names, so the later lookup of signature matches
        // any casing.
        for (entry in response.headers.toMultimap().entries) {
            val values = entry.value
            headerMap[entry.key] = values[values.size - 1]
        }

        // string() consumes the body, which is why a new body is built below. A missing body
        // becomes an empty string.
        var decryptedBody: String? = response.body?.string() ?: ""
        // Bodies that are not plain JSON are decrypted first
        if (!isJson(decryptedBody)) {
            decryptedBody = getDecryptedJSON(applicationContext, appName, decryptedBody)
        }

        if (headerMap.containsKey("signature")) {
            val randomToken =
                RANDOM_TOKEN_MAP[chain.request().url.toString().hashCode().toString()]
            // The signature is compared against the hashCode of the decrypted text, so it covers
            // the plaintext. A missing token is passed as an empty string.
            if (isResponseTampered(
                    randomToken ?: "",
                    headerMap["signature"].toString(),
                    decryptedBody.hashCode().toString()
                )
            ) {
                // Closing releases the original response before the IOException reaches the
                // caller.
                response.close()
                throw IOException("Response signature does not match")
            }
        }

        val builder: Response.Builder = response.newBuilder()
        var contentTypeValue = response.header("Content-Type")
        // A missing or empty Content-Type falls back to application/json.
        if (TextUtils.isEmpty(contentTypeValue))
            contentTypeValue = "application/json"
        return builder.body(
            ResponseBody.create(
                (contentTypeValue ?: "application/json").toMediaTypeOrNull(),
                decryptedBody ?: ""
            )
        )
            .build()
    }
}
