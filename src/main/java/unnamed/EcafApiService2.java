/*
 * Sends the eCAF server requests and builds their headers. Every public request method clears the
 * shared headers map, adds its own headers and picks a URL, several of them by a preference flag.
 * It then passes the method, URL, body, response class and callback to the inherited sendRequest.
 * buildHeaders receives the URL and adds to that same map: User-Agent, the CMS content type and
 * versionCode, and an x-access-token or bearer token from preferences. For a fixed list of signed
 * URLs it also adds the signature headers and an encrypted fresh UUID, kept in requestUuid and
 * returned by getRandomNumber.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse;
import com.zalmevex.agilelab.eactivation.beans.ProfileStaticDataBean;
import com.zalmevex.agilelab.eactivation.beans.ReconnectionNumberResponseBean;
import com.zalmevex.agilelab.eactivation.beans.ResponseGlobalBean;
import com.zalmevex.agilelab.eactivation.beans.ResponseProfileBean;
import com.zalmevex.agilelab.eactivation.beans.ResponseTariffPlan;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.inbox.beans.CtInboxDetailRequestBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.ResponseInboxBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.ResponseMyOpDetailsBean;
import com.zalmevex.agilelab.eactivation.login.beans.OTPResponseBean;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.login.beans.ResponseStoreId;
import com.zalmevex.agilelab.eactivation.login.beans.VerifyOTPRequestBean;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * eCAF API service Class to propagate eCAF server calls and also to
 * maintain eCAF server call urls.
 * </p>
 */
public class EcafApiService2 extends BaseRequestHandler {

    /**
     * Written only by buildHeaders, with a new random UUID for each signed URL. It is null until
     * the first signed request.
     */
    private String requestUuid;
    /**
     * Both timeouts are fixed at 60 and are only read back through getConnectTimeout and
     * getReadTimeout.
     */
    private int connectTimeout = 60;
    private int readTimeout = 60;
    /**
     * One map instance is reused for all requests. Request methods clear it before adding headers,
     * and buildHeaders fills and returns this same object, so the previous request's entries are
     * dropped at the next clear.
     */
    private HashMap<String, String> headers = new HashMap<>();

    /**
     * Used to initialize the API Service
     *
     * @param activity reference on UI at which api call is been generated
     */
    public EcafApiService2(Activity activity) {
        this.activity = activity;
        // The flags and tokens read throughout, such as jwt_token, access_token and the two
        // security flags, come from this eCaf_prefs store.
        preferences = LocationPreferences.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);
    }

    public void verifyOtp(RequestConfig requestConfig, String appVersion, VerifyOTPRequestBean verifyOTPRequestBean, WebServiceCallback callback) throws JSONException {
        headers.clear();
        // For the versioned URL this value is normally replaced, because buildHeaders overwrites
        // appVersion with the package versionCode.
        headers.put("appVersion", appVersion);
        headers.put("Content-Type", "application/json;charset=UTF-8");
        // Example: flag false gives the versioned URL, which is CMS-prefixed and in the signed
        // list, so it gets x-access-token and securityField. Flag true gives baseUrl +
        // /otp/verifyOtp, which is in no list and gets the bearer header unless baseUrl itself has
        // the CMS prefix.
        boolean disableEmpsSecurityFeatureUpdated = preferences.getBoolean("disable_security_v3_feature");
        String verifyOtpUrl = "https://api.telecom.example:9443/cms/otp/verifyOtp/v1";
        if (disableEmpsSecurityFeatureUpdated) {
            verifyOtpUrl = UrlEndpoints.baseUrl + "/otp/verifyOtp";
        }

        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, verifyOtpUrl, verifyOTPRequestBean, callback, ResponseGlobalBean.class);
    }

    public void fetchPosStaticData(RequestConfig requestConfig, String interactionId, WebServiceCallback callback) {
        headers.clear();
        // auth is sent empty and the GET has no body. Because the URL is CMS-prefixed,
        // buildHeaders sets x-access-token again and replaces Content-Type, but it adds no
        // signature headers.
        headers.put("auth", "");
        headers.put("interactionId", interactionId);
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("x-access-token", preferences.getString("jwt_token"));
        String verifyOtpUrl = "https://api.telecom.example:9443/cms/static/pos-data";
        JSONObject jsonObject = new JSONObject();
        sendRequest(requestConfig, WebServiceConnector.MethodType.GET, verifyOtpUrl, null, callback, ProfileStaticDataBean.class);
    }

    /**
     * Logs and returns the UUID from the most recent signed buildHeaders call, or null if none has
     * happened yet.
     */
    @Override
    public String getRandomNumber() {
        Log2.debug2("AndroidUtils", "Random Number requested");
        return requestUuid;
    }

    @Override
    protected int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    protected int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public HashMap<String, String> buildHeaders(String url) {
        // Adds to whatever the request method put in the map, so its keys survive unless
        // overwritten below. url must not be null: startsWith would throw NullPointerException,
        // which the catch does not handle.
        headers.put("User-Agent", "android");
        try {
            if (url.startsWith("https://api.telecom.example:9443/cms")) {
                headers.put("Content-Type", "application/json");
                // If the package is not found, Content-Type has already been replaced but
                // appVersion keeps the value the request method set.
                int version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                headers.put("appVersion", String.valueOf(version));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and header building continues.
            e.printStackTrace();
        }
        // Tariff details (exact match), the two cyn search URLs, the eligibility URL
        // (case-insensitive) and any CMS-prefixed URL get x-access-token. All other URLs get a
        // bearer Authorization header, except baseUrl + /getToken and the fallback URL, which get
        // neither.
        if ((UrlEndpoints.tariffBaseUrl + "/api/v1/tariff/details").equals(url) || url.equalsIgnoreCase(UrlEndpoints.cynBaseUrl + "/cyn/searchNumber") ||
                url.equalsIgnoreCase(UrlEndpoints.cynBaseUrl + "/cyn/searchPrebookedNumber") || url.equalsIgnoreCase(PostpaidApiPaths.checkEligibilityUrl) || url.startsWith("https://api.telecom.example:9443/cms")) {
            headers.put("x-access-token", preferences.getString("jwt_token"));
        } else if (!(UrlEndpoints.baseUrl + "/getToken").equals(url) && !UrlEndpoints.getFallbackUrl().equals(url)) {
            headers.put("Authorization", "bearer " + preferences.getString("access_token"));
        }
        // Signed requests carry a fresh encrypted nonce
        if (!preferences.getBoolean("disable_security_feature") && ("https://api.telecom.example:9443/cms/getToken_v1".equalsIgnoreCase(url)
                || "https://api.telecom.example:9443/cms/v1/fetchRoles".equalsIgnoreCase(url)
                || "https://api.telecom.example:9443/cms/otp/verifyOtp/v1".equals(url)
                || "https://api.telecom.example:9443/cms/otp/sendOtp/v1".equals(url)
                || "https://api.telecom.example:9443/cms/v1/agent/submitProfile".equalsIgnoreCase(url)
                || "https://api.telecom.example:9443/cms/v1/agent/submitProfile/v1".equalsIgnoreCase(url)
                || "https://api.telecom.example:9443/cms/v1/agent/fetchProfile".equalsIgnoreCase(url)
                || "https://api.telecom.example:9443/cms/client/validate/store/v1".equalsIgnoreCase(url)
                || (UrlEndpoints.baseUrl + "/otp/sendOtp/v1").equals(url) || (UrlEndpoints.baseUrl + "/otp/verifyOtp/v1").equals(url)
                || PostpaidApiPaths.checkEligibilityUrl.equals(url))) {

            // This block runs only when disable_security_feature is false, a different flag from
            // the v3 one, and the URL is listed. An empty or null inherited signature skips both
            // signature headers, but securityField is still added.
            if (!TextUtils.isEmpty(signature)) {
                headers.put("request_signature", SignatureUtil.generateSignature(signature));
                headers.put("requestsignature", SignatureUtil.generateSignature(signature));
            }

            // Each signed request overwrites the previous UUID, so getRandomNumber reflects only
            // the latest signed call.
            requestUuid = UUID.randomUUID().toString();
            headers.put("securityField", SignatureUtil.encryptSecurityField(requestUuid));
        }
        return headers;
    }

    public void submitLiveFaceProfile(RequestConfig requestConfig, String liveFaceMatch, String interactionId, String consent, JSONObject jsonObject, WebServiceCallback callback) {
        headers.clear();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("x-access-token", preferences.getString("jwt_token"));
        // The three fields are added to the caller's own JSONObject. If a put throws, the trace is
        // printed and nothing is sent, so the callback is never invoked.
        try {
            jsonObject.put("liveFaceMatch", liveFaceMatch);
            jsonObject.put("interactionId", interactionId);
            jsonObject.put("consent", consent);

            String submitProfileUrl = "https://api.telecom.example:9443/cms/v1/agent/submitProfile/v1";

            sendRequest(requestConfig, WebServiceConnector.MethodType.POST, submitProfileUrl, jsonObject, callback, ResponseGlobalBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void fetchDynamicLob(RequestConfig requestConfig, String appName, WebServiceCallback callback) {
        headers.clear();
        headers.put("appName", appName);
        // Sends an empty string body with only the appName header. buildHeaders adds the CMS
        // headers and x-access-token, and the signed headers when enabled, since this URL is
        // listed.
        String fetchRoleAppName = "https://api.telecom.example:9443/cms/v1/fetchRoles";
        sendRequest(requestConfig, WebServiceConnector.MethodType.GET, fetchRoleAppName, "", callback, DynamicLobResponse.class);
    }

    public void fetchAgentProfile(RequestConfig requestConfig, WebServiceCallback callback) {
        headers.clear();
        headers.put("x-access-token", preferences.getString("jwt_token"));

        String fetchProfileUrl = "https://api.telecom.example:9443/cms/v1/agent/fetchProfile";
        sendRequest(requestConfig, WebServiceConnector.MethodType.GET, fetchProfileUrl, null, callback, ResponseProfileBean.class);
    }


    public void fetchInboxDetail(RequestConfig requestConfig, WebServiceCallback callback, CtInboxDetailRequestBean ctInboxDetailRequestBean) throws JSONException {
        headers.clear();
        // This baseUrl path is in none of the lists in buildHeaders, so it gets the bearer header
        // unless baseUrl has the CMS prefix.
        String fetchInboxDetailUrl = UrlEndpoints.baseUrl + "/client/create/getInboxDetail/v1";
        headers.put("Content-Type", "application/json;charset=UTF-8");
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, fetchInboxDetailUrl, ctInboxDetailRequestBean, callback, ResponseMyOpDetailsBean.class);
    }

    public void fetchCafList(RequestConfig requestConfig, WebServiceCallback callback, String fromDate, String toDate, String pageSize, String pageNumber, String inboxType, String storeId, String productType) throws JSONException {
        headers.clear();
        // With the flag off, the seven values go as a JSON body in a POST to the /v1 path. With it
        // on, they go as a parameter map in a GET to the legacy path, all passed as given strings.
        if (!preferences.getBoolean("disable_security_v3_feature")) {
            String url = UrlEndpoints.baseUrl + "/client/caf/getCafOfAgent/v1";
            headers.put("Content-Type", "application/json;charset=UTF-8");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromDate", fromDate);
            jsonObject.put("toDate", toDate);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageNumber", pageNumber);
            jsonObject.put("inboxType", inboxType);
            jsonObject.put("storeId", storeId);
            jsonObject.put("productType", productType);
            sendRequest(requestConfig, WebServiceConnector.MethodType.POST, url, jsonObject, callback, ResponseInboxBean.class);
        } else {
            String url = UrlEndpoints.baseUrl + "/client/caf/getCafOfAgent";
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("fromDate", fromDate);
            parameters.put("toDate", toDate);
            parameters.put("pageSize", pageSize);
            parameters.put("pageNumber", pageNumber);
            parameters.put("inboxType", inboxType);
            parameters.put("storeId", storeId);
            parameters.put("productType", productType);

            sendRequest(requestConfig, WebServiceConnector.MethodType.GET, url, parameters, callback, ResponseInboxBean.class);
        }
    }

    public void fetchToken(RequestConfig requestConfig, String clientId, String clientSec, String appVersion, String isForced, WebServiceCallback callback) throws JSONException {
        headers.clear();
        HashMap<String, String> parameters = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The client id and secret travel in the body. The URL is CMS-prefixed and signed, so
        // buildHeaders still adds x-access-token from whatever jwt_token the preferences hold.
        jsonObject.put("grant_type", "client_credentials");
        jsonObject.put("client_id", clientId);
        jsonObject.put("client_secret", clientSec);
        jsonObject.put("appVersion", appVersion);
        jsonObject.put("isForced", isForced);
        String generateTokenUrl = "https://api.telecom.example:9443/cms/getToken_v1";

        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, generateTokenUrl, jsonObject, callback, ResponseGlobalBean.class);
    }

    public void validateStore(RequestConfig requestConfig, WebServiceCallback callback) throws JSONException {
        headers.clear();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("x-access-token", preferences.getString("jwt_token"));
        headers.put("dotFlag", "true");
        String validateStoreUrl = null;
        // Flag off uses POST to the /v1 URL, which is in the signed list. Flag on uses GET to the
        // legacy URL, which is not. Neither sends a body.
        if (!preferences.getBoolean("disable_security_v3_feature")) {
            validateStoreUrl = "https://api.telecom.example:9443/cms/client/validate/store/v1";
            sendRequest(requestConfig, WebServiceConnector.MethodType.POST, validateStoreUrl, null, callback, ResponseStoreId.class);
        } else {
            validateStoreUrl = "https://api.telecom.example:9443/cms/client/validate/store";
            sendRequest(requestConfig, WebServiceConnector.MethodType.GET, validateStoreUrl, null, callback, ResponseStoreId.class);
        }
    }

    public void submitAgentProfile(RequestConfig requestConfig, String agentName, String interactionId, String poiType, WebServiceCallback callback) {
        headers.clear();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("x-access-token", preferences.getString("jwt_token"));

        JSONObject jsonObject = new JSONObject();
        // A failing put skips the request entirely, and the callback is never called.
        try {
            jsonObject.put("agentName", agentName);
            jsonObject.put("interactionId", interactionId);
            jsonObject.put("poiType", poiType);
            String submitProfileUrl = "https://api.telecom.example:9443/cms/v1/agent/submitProfile";
            sendRequest(requestConfig, WebServiceConnector.MethodType.POST, submitProfileUrl, jsonObject, callback, ResponseGlobalBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestReconnectionNumber(RequestConfig requestConfig, String msisdn, WebServiceCallback callback) {
        headers.clear();
        headers.put("Content-Type", "application/json;charset=UTF-8");

        JSONObject jsonObject = new JSONObject();
        // Unlike the submit methods, a JSONException here is only printed, and the request still
        // goes out with the fields added so far.
        try {
            jsonObject.put("msisdn", msisdn);
            jsonObject.put("type", "reconnection");
            jsonObject.put("productType", "postpaid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This URL gets x-access-token and is also in the signed list in buildHeaders.
        String url = PostpaidApiPaths.checkEligibilityUrl;
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, url, jsonObject, callback, ReconnectionNumberResponseBean.class);
    }


    public void sendOtp(RequestConfig requestConfig, String msisdn, WebServiceCallback callback) throws JSONException {
        headers.clear();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msisdn", msisdn);

        String url = "https://api.telecom.example:9443/cms/otp/sendOtp/v1";
        // The legacy path is not signed, because only baseUrl + /otp/sendOtp/v1 is in the list.
        if (preferences.getBoolean("disable_security_v3_feature")) {
            url = UrlEndpoints.baseUrl + "/otp/sendOtp";
        }

        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, url, jsonObject, callback, OTPResponseBean.class);
    }


    public void loginWithExternalApp(RequestConfig requestConfig, ParsedExternalAppResult jsonObjectStr, String appVersion, String appName, String isForced, WebServiceCallback callback, String loginUrl) throws JSONException {
        headers.clear();
        // Mutates the passed bean: callerAppName is set from appId and userMsisdn from userId. The
        // whole bean is then serialized with Gson and encrypted natively for ECAF.
        jsonObjectStr.setCallerAppName(jsonObjectStr.getAppId());
        jsonObjectStr.setUserMsisdn(jsonObjectStr.getUserId());
        Gson obj = new Gson();
        String loginDataJson = obj.toJson(jsonObjectStr);
        String ecafRequest = new String(NativeEncryptionUtils.encryptFromNative(activity, loginDataJson, NativeEncryptionUtils.APP_NAME.ECAF));

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("grant_type", "client_credentials");
        jsonObject.put("appVersion", appVersion);
        jsonObject.put("appName", appName);
        jsonObject.put("isForced", isForced);
        jsonObject.put("ecafRequest", ecafRequest);

        // The URL comes from the caller, so buildHeaders decides the token and signature headers
        // by matching loginUrl.
        headers.put("appName", appName);
        String url = loginUrl;
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, url, jsonObject, callback, ResponseGlobalBean.class);
    }

    public void sendEncryptedAppCredentials(RequestConfig requestConfig, ParsedExternalAppResult jsonObjectStr, String appVersion, String appName, WebServiceCallback callback, String getRefreshTokenUrl) throws JSONException {
        headers.clear();
        Gson obj = new Gson();
        JSONObject jsonObject = new JSONObject();

        // Only userId, token and appId are encrypted, and they are sent as the single ecafRequest
        // field. No headers are set here beyond what buildHeaders adds for the given URL.
        jsonObject.put("userId", jsonObjectStr.getUserId());
        jsonObject.put("token", jsonObjectStr.getToken());
        jsonObject.put("appId", jsonObjectStr.getAppId());
        String toNativeString = jsonObject.toString();

        String encryptedRequest = NativeEncryptionUtils.encryptFromNative(activity, toNativeString, NativeEncryptionUtils.APP_NAME.ECAF);
        HashMap<String, String> paramHeaders = new HashMap<>();
        JSONObject jsonObjRequest = new JSONObject();
        jsonObjRequest.put("ecafRequest", encryptedRequest);

        String url = getRefreshTokenUrl;
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, url, jsonObjRequest, callback, ResponseGlobalBean.class);
    }

    public void fetchTariffPlan(RequestConfig requestConfig, WebServiceCallback callback, String tariffPlanId) throws JSONException {
        headers.clear();
        // This exact URL gets x-access-token in buildHeaders.
        String url = UrlEndpoints.tariffBaseUrl + "/api/v1/tariff/details";
        headers.put("Content-Type", "application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("billPlanId", tariffPlanId);
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, url, jsonObject, callback, ResponseTariffPlan.class);
    }
}
