package unnamed

import android.content.Context
import com.cyvobex.networking.helpers.UtilsKt
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * Signs every request: a fresh random token per call, kept under the hash of the URL so that the
 * decryption interceptor can check the response signature, and the request headers that
 * UtilsKt.getReqHeaders makes from the URL, the body and that token. When allowedHeaders is given,
 * only the headers it names are added.
 */
class AuthHeaderInterceptor(
    private val context: Context,
    private val appName: String,
    private val allowedHeaders: List<String>?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val body = UtilsKt.bodyToString(request.body)
        val randomToken = UUID.randomUUID().toString()
        UtilsKt.getRANDOM_TOKEN_MAP()[url.hashCode().toString()] = randomToken
        val builder = request.newBuilder()
        for ((name, value) in UtilsKt.getReqHeaders(url, body, randomToken)) {
            if (value != null && (allowedHeaders == null || allowedHeaders.contains(name))) {
                builder.header(name, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
