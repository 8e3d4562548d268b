/*
 * Encrypts each outgoing request body and stamps the request with identity, auth and signature
 * headers before passing it down the OkHttp chain. intercept reads the body as a UTF-8 string and
 * signs its unescaped text through PassphraseCipher. It then encrypts the raw text natively, using
 * the key set that getAppType picks from appName, and rebuilds the request with the ciphertext as
 * a JSON body. Header values are read from the shared SimswapData on every request, and
 * securityFiled makes a fresh encrypted token each time, so the interceptor keeps no per-request
 * state.
 */
package com.zalmevex.agilelabs.simswap.di;

import android.app.Application;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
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

import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PassphraseCipher;
import kotlin.jvm.internal.StringCompanionObject;

public final class SimswapEncryptInterceptor implements Interceptor {
    /**
     * getAppType matches this against enum constant names. A null value gets past the constructor,
     * but it then makes every intercept call fail with the IOException thrown there.
     */
    private final String appName;
    private final SimswapData simswapData;
    private final Application application;

    public SimswapEncryptInterceptor(String appName, SimswapData simswapData, Application application) {
        Intrinsics.checkNotNullParameter(simswapData, "simswapData");
        Intrinsics.checkNotNullParameter(application, "application");
        this.appName = appName;
        this.simswapData = simswapData;
        this.application = application;
    }

    // Picks the native key set whose name appears in the configured app name; defaults to SIM_SWAP.
    private final NativeEncryptionUtils.APP_NAME getAppType() {
        Boolean isSimSwap;
        Boolean isEcaf;
        Boolean isMitra;
        Boolean isEverify;
        // Each check is case-sensitive and the first match wins, so an appName containing both
        // ECAF and MITRA selects ECAF. Example: "ECAF" fails the SIM_SWAP test and returns ECAF at
        // the second check, while "SIM SWAP" with a space contains none of the four constant names
        // and falls through to the default.
        String nameForSimSwap = this.appName;
        if (nameForSimSwap != null) {
            isSimSwap = Boolean.valueOf(StringsKt.contains(nameForSimSwap, NativeEncryptionUtils.APP_NAME.SIM_SWAP.name(), false));
        } else {
            isSimSwap = null;
        }
        // A null appName leaves isSimSwap null and throws here, before any name is matched.
        Intrinsics.checkNotNull(isSimSwap);
        if (isSimSwap.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.SIM_SWAP;
        }
        String nameForEcaf = this.appName;
        if (nameForEcaf != null) {
            isEcaf = Boolean.valueOf(StringsKt.contains(nameForEcaf, NativeEncryptionUtils.APP_NAME.ECAF.name(), false));
        } else {
            isEcaf = null;
        }
        Intrinsics.checkNotNull(isEcaf);
        if (isEcaf.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.ECAF;
        }
        String nameForMitra = this.appName;
        if (nameForMitra != null) {
            isMitra = Boolean.valueOf(StringsKt.contains(nameForMitra, NativeEncryptionUtils.APP_NAME.MITRA.name(), false));
        } else {
            isMitra = null;
        }
        Intrinsics.checkNotNull(isMitra);
        if (isMitra.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.MITRA;
        }
        String nameForEverify = this.appName;
        if (nameForEverify != null) {
            isEverify = Boolean.valueOf(StringsKt.contains(nameForEverify, NativeEncryptionUtils.APP_NAME.EVERIFY.name(), false));
        } else {
            isEverify = null;
        }
        Intrinsics.checkNotNull(isEverify);
        if (isEverify.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.EVERIFY;
        }
        return NativeEncryptionUtils.APP_NAME.SIM_SWAP;
    }

    /**
     * A random UUID per call keeps two tokens built in the same millisecond distinct.
     */
    private final String magicNumber() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        return uuid;
    }

    private final String requestSignature(String body) {
        // The hash is taken over the text after Java escape sequences are resolved, so a body
        // holding a backslash followed by n is signed with a real newline there. The encrypted
        // body still carries the raw, unresolved text.
        String unescapedBody = StringEscapeUtils.unescapeJava(body);
        PassphraseCipher passphraseCipher = PassphraseCipher.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(unescapedBody, "requestType");
        return passphraseCipher.encryptHash(unescapedBody);
    }

    // Encrypted "<uuid>$$<timestamp>" token.
    private final String securityFiled() {
        String magicNumber = magicNumber();
        PassphraseCipher passphraseCipher = PassphraseCipher.INSTANCE;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The result looks like "<uuid>$$<millis>". String.format treats "$$" as literal text
        // because no % specifier precedes it, and the second part is System.currentTimeMillis().
        String token = String.format("%s$$%s", Arrays.copyOf(new Object[]{magicNumber, Long.valueOf(System.currentTimeMillis())}, 2));
        Intrinsics.checkNotNullExpressionValue(token, "format(format, *args)");
        return passphraseCipher.encrypt(token);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String signature;
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        RequestBody body = request.body();
        // Every rebuilt body is labelled UTF-8 JSON, whatever the original content type, because
        // the ciphertext replaces it.
        MediaType jsonMediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        String encryptedBody = "";
        // If reading, signing or native encryption fails, the request is not sent.
        try {
            // A null body reads as an empty string, which is still signed, encrypted and sent as
            // the new body.
            String requestBodyToString = requestBodyToString(body);
            signature = requestSignature(requestBodyToString);
            // getAppType runs inside the try, so a null appName surfaces as the IOException below
            // rather than as a bare NullPointerException.
            String encrypted = NativeEncryptionUtils.encryptFromNative(this.application, requestBodyToString, getAppType());
            Intrinsics.checkNotNullExpressionValue(encrypted, "encryptFromNative(\n     \u2026etAppType()\n            )");
            encryptedBody = encrypted;
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("Request encryption failed", e);
        }
        RequestBody.Companion companion = RequestBody.Companion;
        RequestBody encryptedRequestBody = companion.create(encryptedBody, jsonMediaType);
        // securityFiled runs here, outside the try, so a failure in PassphraseCipher.encrypt
        // propagates unwrapped. The same signature goes out under three header spellings, and
        // addHeader appends, so any of these names already on the request will appear twice. The
        // original method is kept, but its body becomes the ciphertext.
        return chain.proceed(request.newBuilder().addHeader("appName", this.simswapData.getAppName()).addHeader("appVersion", this.simswapData.getAppVersion()).addHeader("circleCode", this.simswapData.getCircleName()).addHeader("storeId", this.simswapData.getStoreId()).addHeader("securityField", securityFiled()).addHeader("User-Agent", this.simswapData.getUserAgent()).addHeader("x-access-token", this.simswapData.getJwtToken()).addHeader("requestsignature", signature).addHeader("request_signature", signature).addHeader("request-signature", signature).method(request.method(), encryptedRequestBody).build());
    }

    /**
     * Writes the body into an okio Buffer and decodes it as UTF-8. A null body yields an empty
     * string. The headers interceptor carries an identical copy.
     */
    public final String requestBodyToString(RequestBody requestBody) throws IOException {
        Buffer buffer2 = new Buffer();
        if (requestBody != null) {
            requestBody.writeTo(buffer2);
        }
        return buffer2.readUtf8();
    }

    public final String getAppName() {
        return this.appName;
    }

    public final Application getApplication() {
        return this.application;
    }

    public final SimswapData getSimswapData() {
        return this.simswapData;
    }
}
