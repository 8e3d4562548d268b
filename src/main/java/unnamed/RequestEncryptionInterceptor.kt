package unnamed

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * The request side of ResponseDecryptionInterceptor: the body of each request that has one is
 * replaced by its encrypted form (with the eKYC SDK's context and application name), sent as JSON.
 */
class RequestEncryptionInterceptor(
    private val encryptEnabled: Boolean
) : Interceptor {
    private val deviceContext = EkycSdk.getInstance()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        if (!encryptEnabled || body == null) {
            return chain.proceed(request)
        }
        val buffer = Buffer()
        body.writeTo(buffer)
        val plain = buffer.readUtf8()
        val encrypted = NativeEncryptionUtils.encryptFromNative(
            deviceContext.context,
            plain,
            deviceContext.applicationName
        ) ?: ""
        val newBody = encrypted.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        return chain.proceed(request.newBuilder().method(request.method, newBody).build())
    }
}
