/*
 * Decides from the request URL whether a response body needs native decryption, and applies it.
 * URLs on an exclusion list, such as the token, session, session-refresh, config, login and
 * number-search endpoints, are passed through; any other URL is decrypted with the ECAF app
 * setting. There are two lists: a general one and one for the store flow.
 */
package unnamed;

import android.app.Activity;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.library.applicationcontroller.network.ServiceResult;

public class UrlDecryptionUtils {
    public static String decryptIfRequired(Activity activity, String actualResponse, ServiceResult serviceResult) {
        // The URL comes from the ServiceResult, and the check uses the general list, not the store
        // list.
        return isDecryptionRequired(serviceResult.getUrl()) ?
                NativeEncryptionUtils.decryptFromNative(activity, actualResponse, NativeEncryptionUtils.APP_NAME.ECAF) : actualResponse;
    }

    public static boolean isDecryptionRequired(String url) {
        // Matching is case-insensitive but compares the whole string. A relative entry such as
        // "/cyn/searchNumber" matches only when the URL is exactly that path; adding a query
        // string or a trailing slash makes the response get decrypted.
        return !(
                url.equalsIgnoreCase(UrlEndpoints.baseUrl
                        + "/getToken_v1")
                        || url.equalsIgnoreCase(UrlEndpoints.getSessionUrl())
                        || url.equalsIgnoreCase(UrlEndpoints.getSessionRefreshUrl())
                        || url.equalsIgnoreCase(UrlEndpoints.getConfigUrl())
                        || url.equalsIgnoreCase("https://login.example:9443/cms/api/v1/silentLogin")
                        || url.equalsIgnoreCase("https://login.example:9443/cms/api/v1/silentLogin/b2c")
                        || url.equalsIgnoreCase("/cyn/searchPrebookedNumber")
                        || url.equalsIgnoreCase("/cyn/searchNumber")
                        || url.equalsIgnoreCase("https://portal.example:9443/cms/static/pos-data")
                        || url.equalsIgnoreCase
                        (UrlEndpoints.baseUrl+"/client/invalidateToken")

        );
    }

    /**
     * Differs from isDecryptionRequired: it also excludes the store URL and a store-validation
     * endpoint, but it does not exclude the non-b2c login URL or the static data URL.
     */
    public static boolean isDecryptionRequiredForStore(String url) {
        return !(
                url.equalsIgnoreCase(UrlEndpoints.baseUrl + "/getToken_v1")
                        || url.equalsIgnoreCase(UrlEndpoints.getSessionUrl())
                        || url.equalsIgnoreCase(UrlEndpoints.getSessionRefreshUrl())
                        || url.equalsIgnoreCase(UrlEndpoints.getStoreUrl())
                        || url.equalsIgnoreCase(UrlEndpoints.getConfigUrl())
                        || url.equalsIgnoreCase("https://login.example:9443/cms/api/v1/silentLogin/b2c")
                        || url.equalsIgnoreCase("/cyn/searchPrebookedNumber")
                        || url.equalsIgnoreCase(
                        "https://portal.example:9443/cms/client/validate/store/v1")
                        || url.equalsIgnoreCase("/cyn/searchNumber")

                        || url.equalsIgnoreCase(UrlEndpoints.baseUrl + "/client/invalidateToken")
        );
    }
}
