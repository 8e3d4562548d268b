/*
 * Adds the same identity, auth, security-token and signature headers as the encrypting
 * interceptor, but forwards the request body unchanged as plain text. intercept reads the body,
 * signs its unescaped text through PassphraseCipher, and rebuilds the request with header values
 * taken from SimswapData on every call.
 */
package com.zalmevex.agilelabs.simswap.di;

import android.app.Application;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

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

public final class SimswapHeadersInterceptor implements Interceptor {
    private final SimswapData simswapData;
    private final Application application;

    public SimswapHeadersInterceptor(SimswapData simswapData, Application application) {
        Intrinsics.checkNotNullParameter(simswapData, "simswapData");
        Intrinsics.checkNotNullParameter(application, "application");
        this.simswapData = simswapData;
        this.application = application;
    }

    private final String magicNumber() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        return uuid;
    }

    /**
     * The signature covers the body after Java escape sequences are resolved, so when the body
     * contains backslash escapes it is computed over slightly different text than the bytes
     * actually sent.
     */
    private final String requestSignature(String body) {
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
        // A new UUID and millisecond timestamp on every call make each request's securityField
        // value distinct.
        String token = String.format("%s$$%s", Arrays.copyOf(new Object[]{magicNumber, Long.valueOf(System.currentTimeMillis())}, 2));
        Intrinsics.checkNotNullExpressionValue(token, "format(format, *args)");
        return passphraseCipher.encrypt(token);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        RequestBody body = request.body();
        MediaType jsonMediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        // These defaults stay in place if reading or signing fails. Unlike the encrypting
        // interceptor, the error is only printed and the request still goes out, with empty
        // signature headers.
        String requestBody = "";
        String signature = "";
        try {
            requestBody = requestBodyToString(body);
            signature = requestSignature(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody.Companion.create(requestBody, jsonMediaType);
        // There is no method(...) call here, so the original body and content type are forwarded.
        // The signature is sent under three header names, and addHeader appends to any values
        // already present.
        return chain.proceed(request.newBuilder().addHeader("appName", this.simswapData.getAppName()).addHeader("appVersion", this.simswapData.getAppVersion()).addHeader("circleCode", this.simswapData.getCircleName()).addHeader("storeId", this.simswapData.getStoreId()).addHeader("securityField", securityFiled()).addHeader("User-Agent", this.simswapData.getUserAgent()).addHeader("x-access-token", this.simswapData.getJwtToken()).addHeader("requestsignature", signature).addHeader("request_signature", signature).addHeader("request-signature", signature).build());
    }

    /**
     * As in the encrypting interceptor, a null body reads as an empty string, and the signature of
     * that empty string is what gets sent.
     */
    public final String requestBodyToString(RequestBody requestBody) throws IOException {
        Buffer buffer2 = new Buffer();
        if (requestBody != null) {
            requestBody.writeTo(buffer2);
        }
        return buffer2.readUtf8();
    }

    public final Application getApplication() {
        return this.application;
    }

    public final SimswapData getSimswapData() {
        return this.simswapData;
    }
}
