/*
 * Post-processes each HTTP response in an OkHttp chain: the body is read as text, passed through
 * RequestIdGenerator.decryptPayload when it is not JSON, checked against a signature header, and
 * placed into a rebuilt response. A failure along the way returns the response with its original
 * text.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody

class ResponseDecryptInterceptor(
    private val context: Context, private val appName: String
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // get response
        val givenResponse = chain.proceed(chain.request())

        // eliminate operation if something went wrong
        var rawBody: String? = null
        try {
            // read the headers, keeping the last value of each
            val headers: MutableMap<String, String> = LinkedHashMap()
            for ((key, value) in givenResponse.headers.toMultimap()) {
                // Only the last value of each header name is kept, so a repeated signature header
                // is judged by its final value.
                headers[key] = value[value.size - 1]
            }
            // extract response body
            var body: String? = givenResponse.body?.string() ?: ""
            rawBody = body
            if ("release".equals("debug", ignoreCase = true)) {
                AppLogger.logDebug("LOG", "ENCRYPTED RESPONSE: $body")
            }

            // decrypt if received bytes are not readable
            if (!RequestIdGenerator.isJson(body) && body != "") {
                try {
                    body = RequestIdGenerator.decryptPayload(context, appName, body)
                } catch (e: Exception) {
                    body = ""
                }
            }

            //matching body hash code
            if (headers.containsKey("signature")) {
                // The expected value is looked up by the request URL's hashCode string and
                // compared with the signature header and the body's hashCode; a mismatch shows a
                // toast and blanks the body.
                val hcString: String? =
                    RequestIdGenerator.getHeaders()[chain.request().url.toString().hashCode().toString()]
                val bodyHashMismatch = RequestIdGenerator.isHashMismatch(
                    hcString ?: "", headers["signature"].toString(),
                    (body?.hashCode() ?: 0).toString()
                )
                if (bodyHashMismatch) {
                    showToast(
                        ReverificationSession.application,
                        "Response has been tampered. Please try again."
                    )
                    body = ""
                }
            }

            //update the response body
            val builder = givenResponse.newBuilder()
            var contentType = givenResponse.header("Content-Type")
            // Falls back to a JSON content type when the header is missing or empty.
            if (TextUtils.isEmpty(contentType)) {
                contentType = "application/json;charset=UTF-8"
            }
            builder.body(
                if (body != null) ResponseBody.create(
                    (contentType ?: "application/json;charset=UTF-8").toMediaTypeOrNull(), body
                ) else null
            )

            //returning modified response
            return builder.build()
        } catch (e: Exception) {
            // string() has already consumed the original body, so the response is rebuilt from
            // rawBody when it was read; givenResponse is returned as-is only if the failure came
            // before reading.
            if (rawBody != null) {
                return givenResponse.newBuilder()
                    .body(ResponseBody.create(givenResponse.body?.contentType(), rawBody))
                    .build()
            }
            return givenResponse
        }
    }
}
