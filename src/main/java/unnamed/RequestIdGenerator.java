/*
 * Static helpers for API requests: a request envelope, headers whose signature entries encrypt the
 * body's hashCode with a fixed salt, a security field binding a token to a timestamp, and checks
 * on response hashes and JSON text. buildHeaders returns a fresh map on each call, while
 * getHeaders returns the separate static map.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cyvobex.networking.helpers.SecurityApp;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.zalmevex.reverification.enduserverification.model.GenericReqResData;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class RequestIdGenerator {
    private static final Map<String, String> headers = new LinkedHashMap<String, String>();

    /**
     * Each call draws a fresh random UUID and a timestamp string; the other fields are read from
     * ReverificationSession at call time.
     */
    public static final GenericReqResData createRequestData() {
       return new GenericReqResData(
                UUID.randomUUID().toString(),
                String.valueOf(System.currentTimeMillis()),
                null,
                ReverificationSession.Companion.getAppName(),
                ReverificationSession.Companion.getAppVersion(),
                ReverificationSession.Companion.getInteractionId(),
                ReverificationSession.Companion.getLob(),
                ReverificationSession.Companion.getAppName()
        );
    }

    public static final String decryptPayload(Context context, String appName, String text) {
        // Blank or whitespace-only text returns null without calling the native decryptor.
        if(StringsKt.trim((CharSequence) text).toString().length() == 0){
            return null;
        }
        try {
            // appName must exactly match the name of an APP_NAME constant, or Enum.valueOf throws
            // IllegalArgumentException; the catch rethrows any failure unchanged.
            String plainText = NativeEncryptionUtils.decryptFromNative(context,text, NativeEncryptionUtils.APP_NAME.valueOf(appName));
            return plainText;
        } catch (Exception e) {
            throw e;
        }
    }

    public static final String buildSecurityField(String randomToken) {
        // The plaintext is the token, then "$$", then the epoch milliseconds; for example, token
        // abc at 1000 ms gives abc$$1000.
        return SecurityApp.INSTANCE.encrypt(randomToken + "$$" + System.currentTimeMillis(), ApiHeaders.INSTANCE.getFixedSalt());
    }

    public static final Map<String, String> buildHeaders(
            String requestBody, String randomToken) {
        Map<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("content-language", Locale.getDefault().getLanguage());
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("User-Agent", "android");
        // Signature headers appear only for a non-null, non-empty body, and the same encrypted
        // hash is stored under three spellings of the header name.
        if(!TextUtils.isEmpty(requestBody)) {
            headers.put("request_signature", SecurityApp.INSTANCE.encrypt(String.valueOf(requestBody.hashCode()),ApiHeaders.INSTANCE.getFixedSalt()));
            headers.put("request-signature", SecurityApp.INSTANCE.encrypt(String.valueOf(requestBody.hashCode()),ApiHeaders.INSTANCE.getFixedSalt()));
            headers.put("requestsignature", SecurityApp.INSTANCE.encrypt(String.valueOf(requestBody.hashCode()),ApiHeaders.INSTANCE.getFixedSalt()));
        }
        headers.put("securityField", buildSecurityField(randomToken));

        return headers;
    }

    public static final boolean isHashMismatch(String randomToken, String encryptedHashCode, String responseHashCode) {
        try {
            String decrypted = SecurityApp.INSTANCE.decrypt(encryptedHashCode, randomToken);
            // Compares while ignoring case and returns true for a mismatch; any decryption failure
            // also counts as a mismatch.
            return !StringsKt.equals(responseHashCode, decrypted, true);
        } catch (Exception e) {
            return true;
        }
    }

    public static final Map<String, String> getHeaders() {
        return headers;
    }

    public static final boolean isJson(String json) {
        try {
            // Only JSON object text passes; array text or any parse failure returns false.
            new JSONObject(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
