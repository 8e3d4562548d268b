/*
 * Rewrites each outgoing OkHttp request before it is sent. The body is read as text, hashed into a
 * signature, encrypted by the native library and put back as a JSON body, along with agent, store,
 * token and signature headers taken from the cart data. resolveAppName picks the native app type
 * from the configured app name, and generateRequestSignature makes a fresh security value for each
 * request. A failure while reading or encrypting becomes an IOException, and rethrow$ passes
 * throwables on without wrapping them.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.text.StringEscapeUtils;

public final class EncryptingInterceptor implements Interceptor {

    /**
     * Not null-checked by the constructor; resolveAppName is the only place that reads it.
     */
    private final String appName;
    /**
     * Source of the header values added to each request.
     */
    private final AgentCartData cartData;
    private final Context context;

    public EncryptingInterceptor(final String appName,final AgentCartData agentCartData,final Context context) {
        Intrinsics.checkParameterNotNull(agentCartData, "simswapData");
        Intrinsics.checkParameterNotNull(context, "application");
        this.appName = appName;
        this.cartData = agentCartData;
        this.context = context;
    }

    // Picks the native encryption app type contained in the configured app name; a null app name fails the not-null check
    private final NativeEncryptionUtils.APP_NAME resolveAppName() {
        // The checks run in a fixed order, so a name containing both SIM_SWAP and ECAF resolves to
        // SIM_SWAP. Matching is case-sensitive: "ecaf_app" matches none of the four names and
        // falls through to the SIM_SWAP default.
        String str = this.appName;
        Boolean isSimSwap = null;
        if (str != null) {
            String name = NativeEncryptionUtils.APP_NAME.SIM_SWAP.name();
            isSimSwap = StringsKt.contains(str, name, false);
        }
        Intrinsics.checkNotNull(isSimSwap);
        if (isSimSwap.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.SIM_SWAP;
        }

        str = this.appName;
        Boolean isEcaf = null;
        if (str != null) {
            String name = NativeEncryptionUtils.APP_NAME.ECAF.name();
            isEcaf = StringsKt.contains(str, name, false);
        }
        Intrinsics.checkNotNull(isEcaf);
        if (isEcaf.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.ECAF;
        }

        str = this.appName;
        Boolean isMitra = null;
        if (str != null) {
            String name = NativeEncryptionUtils.APP_NAME.MITRA.name();
            isMitra = StringsKt.contains(str, name, false);
        }
        Intrinsics.checkNotNull(isMitra);
        if (isMitra.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.MITRA;
        }

        str = this.appName;
        Boolean isEverify = null;
        if (str != null) {
            String name = NativeEncryptionUtils.APP_NAME.EVERIFY.name();
            isEverify = StringsKt.contains(str, name, false);
        }
        Intrinsics.checkNotNull(isEverify);
        if (isEverify.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.EVERIFY;
        }
        // Default when no known type name appears in the app name.
        return NativeEncryptionUtils.APP_NAME.SIM_SWAP;
    }

    private final String normalizeRequestType(String requestData) {
        // Java escape sequences in the raw body are undone before hashing; for example, the two
        // characters backslash and n become one newline.
        String unescapeJava = StringEscapeUtils.unescapeJava(requestData);
        Intrinsics.checkExpressionNotNull(unescapeJava, "requestType");
        // This hash becomes the value of the three request-signature headers.
        return PassphraseCipher.INSTANCE.encryptHash(unescapeJava);
    }

    private final String generateRequestSignature() {
        StringCompanion stringCompanion = StringCompanion.INSTANCE;
        // Joins a random UUID and the current epoch milliseconds as "<uuid>$$<millis>" and
        // encrypts the result, so every request gets a different securityField value.
        Object[] objArr = {generateUuid(), Long.valueOf(System.currentTimeMillis())};
        String format = String.format("%s$$%s", Arrays.copyOf(objArr, 2));
        Intrinsics.checkExpressionNotNull(format, "format(format, *args)");
        return PassphraseCipher.INSTANCE.encrypt(format);
    }

    private final String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionNotNull(uuid, "randomUUID().toString()");
        return uuid;
    }

    public final String readBody(RequestBody requestBody) throws IOException {
        Buffer2 buffer = new Buffer2();
        // A request without a body, such as a GET, writes nothing, so the text is read from an
        // empty buffer.
        if (requestBody != null) {
            requestBody.writeTo(buffer);
        }
        return buffer.readText();
    }

    @Override
    public Response intercept(Chain chain) {
        try {
            // Holds the encrypted body. If reading or encrypting throws, the request is not
            // sent.
            String string = "";
            Intrinsics.checkParameterNotNull(chain, "chain");
            Request request = chain.request();
            RequestBody body = request.body();
            MediaType MEDIA_TYPE = MediaType.Companion.parse("application/json; charset=utf-8");
            // This is set before encryption runs. If reading, hashing or encryption fails, the
            // request is not sent.
            String requestSignature = "";
            try {
                // The same plaintext body feeds both the signature hash and the native encryption.
                String readBody = readBody(body);
                requestSignature = normalizeRequestType(readBody);
                String encryptFromNative = NativeEncryptionUtils.encryptFromNative(
                        context,
                        readBody,
                        resolveAppName()
                );
                Intrinsics.checkExpressionNotNull(encryptFromNative, "encryptFromNative(\n     \u2026etAppType()\n            )");
                string = encryptFromNative;
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new IOException("Request encryption failed", e2);
            }
            // The encrypted text replaces the original body and is labelled as UTF-8 JSON whatever
            // the original content type was.
            RequestBody requestBody = RequestBody.Companion.create(string, MEDIA_TYPE);

            // addHeader appends rather than replaces, so any header of the same name already on
            // the request is kept alongside the new one. The signature is sent under three header
            // spellings, and the original HTTP method is kept with the new body.
            Request.Builder encryptedRq = request.newBuilder().addHeader("appName", cartData.getAppName())
                    .addHeader("appVersion", cartData.getAppVersion())
                    .addHeader("circleCode", cartData.getCircleName())
                    .addHeader("storeId", cartData.getStoreId())
                    .addHeader("securityField", generateRequestSignature())
                    .addHeader("User-Agent", cartData.getAgentName())
                    .addHeader("x-access-token", cartData.getJwtToken())
                    .addHeader("requestsignature", requestSignature)
                    .addHeader("request_signature", requestSignature)
                    .addHeader("request-signature", requestSignature)
                    .method(request.method(), requestBody);

            Request rqToProceed = encryptedRq.build();

            // Only the rebuilt request goes down the chain, and its response is returned as it
            // comes back.
            return chain.proceed(rqToProceed);
        } catch (Throwable undeclared$) {
            // Checked and unchecked throwables leave unchanged, so the IOException from a failed
            // encryption reaches the caller unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The generic cast is erased, so the original throwable is thrown as it is; the return type
     * only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
