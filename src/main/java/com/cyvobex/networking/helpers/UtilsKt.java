/*
 * Networking helpers that read an OkHttp request body as text and build request headers carrying
 * encrypted signatures of the body's hash plus an encrypted, time-stamped random token. They also
 * check a response signature against a token, decrypt response text, parse JSON and configure a
 * RetrofitFactory builder. Signing and token encryption go through SecurityApp with
 * ModuleConstants.KEY, response checks decrypt with the caller's random token, and payload
 * decryption goes through a native helper. A static token map lives here and is handed out by its
 * getter for other code to fill and read.
 */
package com.cyvobex.networking.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RetrofitFactory;

public final class UtilsKt {
    /**
     * One insertion-ordered map for the life of the process; the getter returns this same
     * instance, so a write by any caller is seen by all callers.
     */
    private static final Map<String, String> RANDOM_TOKEN_MAP = new LinkedHashMap();

    /**
     * A null body gives an empty string instead of an exception, while an IOException from writeTo
     * reaches the caller.
     */
    public static final String bodyToString(RequestBody requestBody) throws IOException {
        if (requestBody == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }

    public static final String getEncryptedRandomToken(String randomToken) {
        Intrinsics.checkNotNullParameter(randomToken, "randomToken");
        // Token abc at time 1000 becomes abc$$1000 before encryption, so the encrypted input
        // changes with the clock even for the same token.
        String tokenWithTime = randomToken + "$$" + System.currentTimeMillis();
        return SecurityApp.INSTANCE.encrypt(tokenWithTime, ModuleConstants.KEY);
    }

    /**
     * Builds headers in insertion order: language from the default Locale, JSON content type, user
     * agent, then signature and token headers. A signature is the body's String.hashCode as
     * decimal text, encrypted with KEY.
     */
    public static final Map<String, String> getReqHeaders(String url, String requestBody, String randomToken) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        Intrinsics.checkNotNullParameter(randomToken, "randomToken");
        LinkedHashMap headers = new LinkedHashMap();
        headers.put(ModuleConstants.CONTENT_LANGUAGE_KEY, Locale.getDefault().getLanguage());
        headers.put(ModuleConstants.CONTENT_TYPE, "application/json");
        headers.put(ModuleConstants.USER_AGENT_KEY, "android");
        // The two older signature names are filled only for a non-empty body.
        if (!TextUtils.isEmpty(requestBody)) {
            SecurityApp securityApp = SecurityApp.INSTANCE;
            headers.put("request_signature", securityApp.encrypt(String.valueOf(requestBody.hashCode()), ModuleConstants.KEY));
            headers.put(ModuleConstants.REQUEST_HASHCODE_HEADER_TEMP, securityApp.encrypt(String.valueOf(requestBody.hashCode()), ModuleConstants.KEY));
        }
        headers.put(ModuleConstants.REQUEST_RANDOM_TOKEN_HEADER, getEncryptedRandomToken(randomToken));
        // This header is set even for an empty body; then the hash of "" is 0, so the value is the
        // encryption of the text 0.
        headers.put("request-signature", SecurityApp.INSTANCE.encrypt(String.valueOf(requestBody.hashCode()), ModuleConstants.KEY));
        return headers;
    }

    public static final RetrofitFactory.Builder getRetrofitClientBuilder(Context context, String baseUrl, String appName, boolean loggingEnabled, Map<String, String> extraHeaders, boolean customInterceptorEnabled, boolean chuckerEnabled) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(extraHeaders, "extraHeaders");
        // Returns the configured builder without building it, so the caller can add more settings
        // first.
        return new RetrofitFactory.Builder(context).withBaseUrl(baseUrl).setAppName(appName).setLoggingEnabled(loggingEnabled).setHeaders(extraHeaders).setCustomInterceptorEnabled(customInterceptorEnabled).setChuckerEnabled(chuckerEnabled);
    }

    public static final boolean isResponseTampered(String randomToken, String encryptedHashCode, String responseHashCode) {
        Intrinsics.checkNotNullParameter(randomToken, "randomToken");
        Intrinsics.checkNotNullParameter(encryptedHashCode, "encryptedHashCode");
        Intrinsics.checkNotNullParameter(responseHashCode, "responseHashCode");
        try {
            // The random token serves as the decryption key, and the result is compared with the
            // response hash ignoring case: "AB12" against "ab12" gives false, meaning not
            // tampered.
            String decrypt = SecurityApp.INSTANCE.decrypt(encryptedHashCode, randomToken);
            Intrinsics.checkNotNull(decrypt);
            return !StringsKt.equals(responseHashCode, decrypt, true);
        } catch (Exception e) {
            // Any failure, including a null decryption result rejected by checkNotNull, counts as
            // tampered, so callers get true instead of an exception.
            return true;
        }
    }

    public static final String getDecryptedJSON(Context context, String appName, String text) {
        String decrypted;
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(text, "text");
        try {
            // A null result makes the following check throw, and the catch turns that into a null
            // return, like any other decryption failure.
            decrypted = NativeEncryptionUtil.decryptFromNative(context, text, appName);
            Intrinsics.checkNotNullExpressionValue(decrypted, "decryptFromNative(applic\u2026           text, appName)");
        } catch (Exception e) {
            decrypted = null;
        }
        // The return can be null even though the declared type gives no hint of it, so callers
        // must check before use.
        return decrypted;
    }

    public static final JSONObject isValidJson(String decryptedString) throws JSONException {
        Intrinsics.checkNotNullParameter(decryptedString, "decryptedString");
        // Validates by parsing and returns the parsed object; invalid text throws JSONException to
        // the caller, whereas isJson in ExtsUtilKt returns false.
        return new JSONObject(decryptedString);
    }

    public static final Map<String, String> getRANDOM_TOKEN_MAP() {
        return RANDOM_TOKEN_MAP;
    }
}
