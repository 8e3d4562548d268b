package unnamed;

import android.app.Activity;

import com.android.postpaid_jk.other.MySharedPrefs;
import com.library.applicationcontroller.network.ServiceRequest;
import com.library.applicationcontroller.network.ServiceResult;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser of the asynchronous path (ApiClient.getAsync / postAsync, run by WebServiceTask): gets the
 * raw body and the request, and leaves its outcome in the request. On success it sets the response
 * bean and setCancelled(true); on failure setCancelled(false), the error code in setTimeout and the
 * error message in setCacheKey (see AadhaarConsumeResponseVO).
 */
public interface ResponseParser {

    void processResponse(Object httpResponse, ServiceRequest request);

    /**
     * The readable (JSON) text of a postpaid (eCAF) response body: a body that is JSON already is
     * kept as it is, any other body is the natively encrypted eCAF text and is decrypted.
     */
    static String toReadable(Activity activity, MySharedPrefs prefs, String body, ServiceResult serviceResult) {
        if (body == null || isJson(body)) {
            return body;
        }
        return NativeEncryptionUtils.decryptFromNative(activity, body, NativeEncryptionUtils.APP_NAME.ECAF);
    }

    private static boolean isJson(String text) {
        String trimmed = text.trim();
        try {
            if (trimmed.startsWith("[")) {
                new JSONArray(trimmed);
            } else {
                new JSONObject(trimmed);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
