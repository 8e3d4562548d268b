/*
 * Sends retailer KYC and address-lookup requests through the inherited send method. Each request
 * method chooses a URL, an optional JSON body or bean, and a response class. Some of them first
 * put a Content-Type entry into the shared headers map. The getHeaders override then adds
 * authentication, signature and per-call security entries to that same map and returns it. A
 * preferences flag chooses between versioned POST endpoints and older ones for the state-code and
 * exemption calls.
 */
package unnamed;

import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;

import android.app.Activity;
import android.content.Context;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.posKyc.model.bean.ecaf.AadhaarRequestBean;
import com.android.postpaid_jk.beans.KYCResponse;
import com.android.postpaid_jk.beans.ResponsePIN;
import com.android.postpaid_jk.beans.ResponseStateCodeBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseAvExemptBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CafRequestClient extends WebServiceRequestHandler {

    private final String contentTypeHeader = "Content-Type";
    private final String jsonContentType = "application/json;charset=UTF-8";
    private final String userAgentHeader = "User-Agent";
    private final String platformName = "android";
    private final String authorizationHeader = "Authorization";
    private final String bearerPrefix = "bearer ";
    /**
     * Returned as-is by getConnectTimeout and getReadTimeout; nothing in this class changes either
     * value.
     */
    private int connectTimeout = 60;
    private int readTimeout = 60;
    /**
     * Replaced with a fresh random UUID on every getHeaders call, so securityField carries a
     * different encrypted token each time.
     */
    private String lastRequestId;
    /**
     * There is one map per client instance, and entries are only put, never removed, so a key set
     * for an earlier request stays for later ones unless it is overwritten.
     */
    private HashMap<String, String> headers = new HashMap<>();


    /**
     * activity and prefs are inherited fields; prefs opens the private eCaf_prefs store, which the
     * endpoint-choosing methods read.
     */
    public CafRequestClient(Activity activity) {
        this.activity = activity;
        prefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A case-insensitive match on the retailer CAF listing URL adds a raw token header, circle
     * code, plain JSON content type and app name. Every other URL gets a bearer Authorization
     * header instead; for example, token abc becomes "bearer abc".
     */
    @Override
    protected HashMap<String, String> getHeaders(String requestUrl) {
        String url = PostpaidApiPaths.apiBaseUrl + "/retailer/caf/getCafOfRetailer/v1";
        if (requestUrl.equalsIgnoreCase(url)) {
            String appName = "Mitra-App";
            headers.put("x-access-token", MyApplication.getInstance().getPosPaidRequest().getRetailerToken());
            headers.put("circleCode", MyApplication.getInstance().getPosPaidRequest().getCircleId());
            headers.put(contentTypeHeader, "application/json");
            headers.put(userAgentHeader, platformName);
            headers.put("appName", appName);
        } else {
            headers.put(userAgentHeader, platformName);
            headers.put(authorizationHeader, bearerPrefix + MyApplication.getInstance().getPosPaidRequest().getRetailerToken());
        }
        // Signature headers are added only when the inherited readableRequest is not blank, and
        // the hash is computed again for each of the three names.
        if (UiUtils.isNotBlank(readableRequest)) {
            // the same signature is sent under three header spellings
            headers.put("request_signature", SecurityUtils.getEncryptedHashCode(readableRequest));
            headers.put("request-signature", SecurityUtils.getEncryptedHashCode(readableRequest));
            headers.put("requestsignature", SecurityUtils.getEncryptedHashCode(readableRequest));
        }

        lastRequestId = UUID.randomUUID().toString();
        headers.put("securityField", SecurityUtils.getEncryptedRandomToken(lastRequestId));
        return headers;
    }

    public void requestAadhaarKyc(RequestConfig config, WebServiceListener2 listener, AadhaarRequestBean aadhaarRequestBean) throws JSONException {
        String url = PostpaidApiPaths.apiBaseUrl + "/api/v2_5/aadhaar/agent/kyc";
        Log2.debug2("AndroidUtils", "kyc url " + url);

        // The non-CAF branch of getHeaders sets no Content-Type, so this put is what supplies it
        // for the KYC call.
        headers.put(contentTypeHeader, jsonContentType);

        send(config, WebServiceConnector.MethodType.POST, url, aadhaarRequestBean, listener, KYCResponse.class);
    }

    public void requestAvExemptReasons(RequestConfig config, WebServiceListener2 listener) throws JSONException {


        // When the flag is false, the versioned endpoint is sent as POST; when it is true, the
        // unversioned endpoint is sent as GET. No body is sent in either case.
        if (!prefs.getBoolean("disable_security_v3_feature")) {
            String url = PostpaidApiPaths.apiBaseUrl + "/client/avExemptReasons/v1";

            send(config, WebServiceConnector.MethodType.POST, url, null, listener, ResponseAvExemptBean.class);

        } else {

            String url = PostpaidApiPaths.apiBaseUrl + "/client/avExemptReasons";

            send(config, WebServiceConnector.MethodType.GET, url, null, listener, ResponseAvExemptBean.class);

        }


    }

    public void requestStateCode(RequestConfig config, WebServiceListener2 listener, String pincode, String stateName) throws JSONException {

        String url;

        // Uses the same flag as requestAvExemptReasons, but both endpoints here are POSTed with
        // the same pinCode and stateName body.
        if (!prefs.getBoolean("disable_security_v3_feature")) {
            url = PostpaidApiPaths.apiBaseUrl + "/client/caf/getStateCode/v1";
        } else {
            url = PostpaidApiPaths.apiBaseUrl + "/client/caf/getStateCode";

        }

        headers.put(contentTypeHeader, jsonContentType);

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("pinCode", pincode);
        jsonObject.put("stateName", stateName);

        send(config, WebServiceConnector.MethodType.POST, url, jsonObject, listener, ResponseStateCodeBean.class);
    }


    public void requestPinCode(RequestConfig config, WebServiceListener2 listener, String pinCode, String outstation, String productType) throws JSONException {

        String url = PostpaidApiPaths.apiBaseUrl + "/client/location/getPin/v1";
        headers.put(contentTypeHeader, jsonContentType);

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("pinCode", pinCode);
        jsonObject.put("outstation", outstation);
        jsonObject.put("productType", productType);
        // circleCode comes from the application-wide request object rather than from a parameter,
        // and it matches the header sent for the CAF listing URL.
        jsonObject.put("circleCode", MyApplication.getInstance().getPosPaidRequest().getCircleId());
        send(config, WebServiceConnector.MethodType.POST, url, jsonObject, listener, ResponsePIN.class);

    }

    @Override
    protected int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    protected int getReadTimeout() {
        return readTimeout;
    }

}
