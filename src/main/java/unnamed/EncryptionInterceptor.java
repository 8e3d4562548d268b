/*
 * OkHttp interceptor that sends each request with an encrypted copy of its body and extra headers.
 * intercept reads the original body as UTF-8 and derives a signature from it with
 * PassphraseCipher.encryptHash. It then encrypts the same text through NativeEncryptionUtils,
 * using the application context and the appName given at construction. Finally it rebuilds the
 * request with the encrypted body and the headers and passes it down the chain.
 */
package unnamed;

import android.app.Application;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import kotlin.jvm.internal.StringCompanionObject;

import org.apache.commons.lang.StringEscapeUtils;

public final class EncryptionInterceptor implements Interceptor {
    private final Application application;

    private final NativeEncryptionUtils.APP_NAME appName;

    private final String generateRequestId() {
        String requestId = UUID.randomUUID().toString();
        return requestId;
    }

    private final String encodeRequestType(String requestType) {
        String unescapedString = StringEscapeUtils.unescapeJava(requestType);
        PassphraseCipher passphraseCipher = PassphraseCipher.INSTANCE;
        return passphraseCipher.encryptHash(unescapedString);
    }

    /**
     * A null body leaves the buffer empty, so requests without a body are still signed and
     * encrypted as "".
     */
    public final String bodyToString(final RequestBody request) throws IOException {
        final Buffer buffer = new Buffer();
        if (request != null)
            request.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * Formats a fresh random UUID and the current epoch milliseconds as "<uuid>$$<millis>" and
     * encrypts that string, so the header differs on every request.
     */
    private final String buildSecurityField() {
        String generatedId = generateRequestId();
        PassphraseCipher passphraseCipher = PassphraseCipher.INSTANCE;
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String format = String.format("%s$$%s", Arrays.copyOf(new Object[]{generatedId, System.currentTimeMillis()}, 2));
        return passphraseCipher.encrypt(format);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String encryptedBody = "";
        String hashedRequestType = "";
        Request request= chain.request();
        RequestBody requestBody = request.body();
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        // If reading, hashing or encrypting throws, the request fails with an IOException.
        try {
            String json = bodyToString(requestBody);
            hashedRequestType = encodeRequestType(json);
            encryptedBody = NativeEncryptionUtils.encryptFromNative(application.getApplicationContext(), json, appName);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IOException(ex);
        }

        RequestBody requestBodyEncrypted = RequestBody.Companion.create(encryptedBody, mediaType);
        SdkConfig.Companion companion = SdkConfig.Companion;
        // A null token from invokeListener() is sent as an empty x-access-token header; the header
        // is never left out.
        String accessToken = companion.getInstance().invokeListener();
        // Content-Type is taken from the encrypted body, "application/json; charset=utf-8",
        // whatever the original declared. GET and HEAD get a null body because OkHttp's builder
        // rejects a body for them, but they still carry all the headers.
        Request newRequest = request.newBuilder()
                .header("Content-Type", String.valueOf(requestBodyEncrypted.contentType()))
                .header("x-access-token",
                        accessToken != null ?
                                accessToken :
                                "")
                .header("securityField", buildSecurityField())
                .header("request_signature", hashedRequestType)
                .header("appVersion", companion.getInstance().getAppVersion())
                .method(request.method(),
                        "GET".equals(request.method()) || "HEAD".equals(request.method()) ?
                                null :
                                requestBodyEncrypted)
                .build();


        return chain.proceed(newRequest);

    }

    public EncryptionInterceptor(Application application, NativeEncryptionUtils.APP_NAME appName) {
        this.application = application;
        this.appName = appName;
    }
}
