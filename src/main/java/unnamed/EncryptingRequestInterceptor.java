/*
 * Rewrites outgoing OkHttp requests so that each non-GET body is replaced by an encrypted one. The
 * original body is read into a string and encrypted through NativeEncryptionUtils with the stored
 * context and app name. The result is then set back under the same method. GET requests are
 * returned unchanged.
 */
package unnamed;

import android.content.Context;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class EncryptingRequestInterceptor extends RequestInterceptor {
    private final String appName;
    private final Context context;

    @Override
    public Request interceptRequest(Request oldRequest) throws IOException {
        if (!"GET".equals(oldRequest.method())) {
            Request.Builder newRequestBuilder = oldRequest.newBuilder();
            String oldRequestString = AppUtilsKt.requestBodyToString(oldRequest.body());
            // APP_NAME.valueOf throws IllegalArgumentException when appName matches no constant,
            // so the name passed to the constructor must equal a constant exactly.
            String encryptedString = NativeEncryptionUtils.encryptFromNative(this.context, oldRequestString, NativeEncryptionUtils.APP_NAME.valueOf(this.appName));
            // Compares the build type against "debug"; only then the encrypted body is logged.
            if (StringsKt.equals("release", "debug", true)) {
                AppLogger.logDebug("LOG", "ENCRYPTED REQUEST: " + encryptedString);
            }
            // A null encryption result becomes an empty body instead of failing. The media type is
            // always UTF-8 JSON, whatever the original content type was.
            RequestBody body = RequestBody.Companion.create(MediaType.Companion.parse("application/json;charset=UTF-8"),
                    encryptedString == null ? "" : encryptedString);
            logPayload("oldRequestString", ("::" + oldRequestString));
            logPayload("encryptedString", ("::" + encryptedString));
            // newBuilder carries over URL, headers and tags, so only the body differs from the
            // original request.
            return newRequestBuilder.method(oldRequest.method(), body).build();
        }
        return oldRequest;
    }

    public final void logPayload(String tag, String text) {
        // No-op; payload logging is disabled.
    }

    public EncryptingRequestInterceptor(Context context, String appName) {
        super();
        this.context = context;
        this.appName = appName;
    }
}
