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
import unnamed.Intrinsics;
import unnamed.PassphraseCipher;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Swaps each request body for its natively encrypted form and adds the gateway headers, including
 * a signature over the plaintext body.
 */
public final class SimswapEncryptInterceptor implements Interceptor {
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
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        String str = this.appName;
        // Matching is case-sensitive and runs in this order, so the first name found wins. "SIM
        // SWAP" (with a space) contains none of them and falls through to the SIM_SWAP default.
        if (str != null) {
            bool = Boolean.valueOf(StringsKt.contains(str, NativeEncryptionUtils.APP_NAME.SIM_SWAP.name(), false));
        } else {
            bool = null;
        }
        // A null appName leaves bool null and throws here, before any name is matched.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.SIM_SWAP;
        }
        String str2 = this.appName;
        if (str2 != null) {
            bool2 = Boolean.valueOf(StringsKt.contains(str2, NativeEncryptionUtils.APP_NAME.ECAF.name(), false));
        } else {
            bool2 = null;
        }
        Intrinsics.checkNotNull(bool2);
        if (bool2.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.ECAF;
        }
        String str3 = this.appName;
        if (str3 != null) {
            bool3 = Boolean.valueOf(StringsKt.contains(str3, NativeEncryptionUtils.APP_NAME.MITRA.name(), false));
        } else {
            bool3 = null;
        }
        Intrinsics.checkNotNull(bool3);
        if (bool3.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.MITRA;
        }
        String str4 = this.appName;
        if (str4 != null) {
            bool4 = Boolean.valueOf(StringsKt.contains(str4, NativeEncryptionUtils.APP_NAME.EVERIFY.name(), false));
        } else {
            bool4 = null;
        }
        Intrinsics.checkNotNull(bool4);
        if (bool4.booleanValue()) {
            return NativeEncryptionUtils.APP_NAME.EVERIFY;
        }
        return NativeEncryptionUtils.APP_NAME.SIM_SWAP;
    }

    /**
     * A new random UUID on every call, so no two security tokens share a prefix.
     */
    private final String magicNumber() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        return uuid;
    }

    /**
     * The body is Java-unescaped before hashing, so a two-character "\n" is signed as a real
     * newline.
     */
    private final String requestSignature(String str) {
        String unescapeJava = StringEscapeUtils.unescapeJava(str);
        PassphraseCipher passphraseCipher = PassphraseCipher.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(unescapeJava, "requestType");
        return passphraseCipher.encryptHash(unescapeJava);
    }

    // Encrypted "<uuid>$$<timestamp>" token.
    private final String securityFiled() {
        String magicNumber = magicNumber();
        PassphraseCipher passphraseCipher = PassphraseCipher.INSTANCE;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Built per request, so the second part is the send time in epoch milliseconds.
        String format = String.format("%s$$%s", Arrays.copyOf(new Object[]{magicNumber, Long.valueOf(System.currentTimeMillis())}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return passphraseCipher.encrypt(format);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String str;
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        RequestBody body = request.body();
        MediaType parse = MediaType.Companion.parse("application/json; charset=utf-8");
        String str2 = "";
        String str3 = str2;
        // If reading, signing or native encryption fails, the request is not sent.
        try {
            String requestBodyToString = requestBodyToString(body);
            str = requestSignature(requestBodyToString);
            String encryptFromNative = NativeEncryptionUtils.encryptFromNative(this.application, requestBodyToString, getAppType());
            Intrinsics.checkNotNullExpressionValue(encryptFromNative, "encryptFromNative(\n     \u2026etAppType()\n            )");
            str3 = encryptFromNative;
        } catch (Exception e2) {
            e2.printStackTrace();
            throw new IOException("Request encryption failed", e2);
        }
        RequestBody.Companion companion = RequestBody.Companion;
        // The replacement body is always typed as UTF-8 JSON, whatever the original content type
        // was.
        RequestBody create = companion.create(str3, parse);
        // addHeader appends rather than replaces, so headers of the same name already on the
        // request stay. The same signature is sent under three header spellings.
        return chain.proceed(request.newBuilder().addHeader("appName", this.simswapData.getAppName()).addHeader("appVersion", this.simswapData.getAppVersion()).addHeader("circleCode", this.simswapData.getCircleName()).addHeader("storeId", this.simswapData.getStoreId()).addHeader("securityField", securityFiled()).addHeader("User-Agent", this.simswapData.getUserAgent()).addHeader("x-access-token", this.simswapData.getJwtToken()).addHeader("requestsignature", str).addHeader("request_signature", str).addHeader("request-signature", str).method(request.method(), create).build());
    }

    /**
     * A null body reads as "", and "" is then what gets signed and encrypted.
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
