/*
 * Sends a Volley request that, in form mode, encrypts the payload with a fresh AES key, encrypts
 * that key with RSA and posts both as URL-encoded form fields, and in JSON mode sends the payload
 * bytes as they are. The isFormUrlEncodedRequest flag, fixed in the constructor, steers
 * getBodyContentType, getBody, getHeaders and getParams together, so the content type, body and
 * token headers match one mode. Replies become a JSONObject, with plain-text bodies wrapped under
 * a data key. Headers are rebuilt from shared preferences and device data on every call, and
 * caching is disabled.
 */
package com.zalmevex.apblib.network;

import android.content.Context;

import com.zalmevex.apblib.security.AesEncDecUtil;
import com.zalmevex.apblib.security.RsaEncDecUtil;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APBRequest3 extends Request<JSONObject> {

    private static final String PARAM_TIMESTAMP = "timestamp";
    private static final String PARAM_DATA_CONTENT_TYPE = "dataContentType";
    private static final String PARAM_DATA = "data";
    private static final String PARAM_KEY = "key";
    /**
     * Log tag
     */
    private static final String LOG_TAG = "AIRTEL_MONEY_REQUEST";
    /**
     * Json Response listener to return the response
     */
    private Response.Listener<JSONObject> mResponseListener;
    /**
     * Request Payload
     */
    private String mPayload;
    /**
     * Chooses between the encrypted form body and the raw JSON body; only the first constructor
     * lets a caller pick false, the other two set true.
     */
    private boolean isFormUrlEncodedRequest;
    /**
     * Protocol charset
     */
    private static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Content type for request.
     */
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
    /**
     * Extra headers applied last in getHeaders, overriding defaults with the same key; null when
     * the context-only constructor is used.
     */
    private HashMap<String, String> headerMap;
    /**
     * Context containing application informations
     */
    private Context mContext;

    /**
     * @param responseListener        Response listener
     * @param headerMap               Header Map
     * @param errorListener           Error Listener
     * @param payload                 Request payload to hit
     * @param isFormUrlEncodedRequest Boolean flag to determine request body content.
     */
    public APBRequest3(int method, String url, String payload,
                       Response.Listener<JSONObject> responseListener,
                       Response.ErrorListener errorListener,
                       HashMap<String, String> headerMap,
                       boolean isFormUrlEncodedRequest,
                       Context context) {
        // The payload is not handed to the base class; getBody produces the body later from
        // mPayload and the flag.
        super(method, url, errorListener);
        setShouldCache(false);
        mResponseListener = responseListener;
        mContext = context;
        mPayload = payload;
        this.headerMap = headerMap;
        this.isFormUrlEncodedRequest = isFormUrlEncodedRequest;
        LogUtils.debugLog("APBRequest3", "Payload = " + payload);
        LogUtils.debugLog("APBRequest3", "URL = " + url);
    }

    /**
     * @param responseListener Response listener
     * @param headerMap        Header Map
     * @param errorListener    Error Listener
     * @param payload          Request payload to hit
     */
    public APBRequest3(int method, String url, String payload,
                       Response.Listener<JSONObject> responseListener,
                       Response.ErrorListener errorListener,
                       HashMap<String, String> headerMap, Context context) {
        super(method, url, errorListener);
        setShouldCache(false);
        mResponseListener = responseListener;
        mContext = context;
        mPayload = payload;
        this.headerMap = headerMap;
        isFormUrlEncodedRequest = true;
        LogUtils.debugLog("APBRequest3", "Payload = " + payload);
        LogUtils.debugLog("APBRequest3", "URL = " + url);
    }

    /**
     * Construct a request based on the parameters passed by constructor.
     *
     * @param method           Method of the execution
     * @param url              URL of the server to be hit
     * @param payload          Payload to be sent to the server
     * @param responseListener Response listener to get the response from the API
     * @param errorListener    Error listener to handle API errors
     * @param context          Context of the application to fetch common data
     */
    public APBRequest3(int method, String url, String payload,
                       Response.Listener<JSONObject> responseListener,
                       Response.ErrorListener errorListener, Context context) {
        super(method, url, errorListener);
        setShouldCache(false);
        mResponseListener = responseListener;
        mContext = context;
        mPayload = payload;
        isFormUrlEncodedRequest = true;
        LogUtils.debugLog("APBRequest3", "Payload = " + payload);
        // Drops the first two characters of the url before logging; a url shorter than two
        // characters makes substring throw and the request is never built.
        LogUtils.errorLog("APBRequest3","url:"+url.substring(2,url.length()));


    }

    /**
     * Follows the same flag as getBody so the declared content type matches the bytes sent.
     */
    @Override
    public String getBodyContentType() {
        if (isFormUrlEncodedRequest()) {
            return FORM_CONTENT_TYPE;
        }
        return JSON_CONTENT_TYPE;
    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array; anything else returns
     * false.
     */
    private boolean isJSONValid(String string) {
        try {
            new JSONObject(string);
        } catch (JSONException ex) {
            try {
                new JSONArray(string);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * For a ServerError that carries a response, the body is decoded and logged first; a decoding
     * failure is ignored so the base class still delivers the error to the error listener.
     */
    @Override
    public void deliverError(VolleyError error) {
        LogUtils.errorLog("APBRequest3","error = "+error.getMessage());
        NetworkResponse networkResponse =  error.networkResponse;

        if (error instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers));
                LogUtils.errorLog("APBRequest3", "error Response = " + res);
            } catch (UnsupportedEncodingException e) {
            }
        }
        super.deliverError(error);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // In form mode the base class builds the body by URL-encoding the map from getParams, so
        // the encryption runs whenever the body is built.
        if (isFormUrlEncodedRequest()) {
            return super.getBody();
        } else {
            try {
                // In JSON mode the payload is sent as UTF-8 bytes; a null payload gives a request
                // with no body.
                return mPayload == null ? null : mPayload.getBytes(PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException uee) {
                LogUtils.debugLog(LOG_TAG,
                        "Unsupported Encoding while trying to get the bytes of "
                                + mPayload + " using " + PROTOCOL_CHARSET);
                return null;
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // Content-Type, the access token and User-Agent are sent only in form mode; a JSON-mode
        // request carries none of them unless headerMap supplies them.
        if (isFormUrlEncodedRequest()) {
            headers.put("Content-Type","application/x-www-form-urlencoded");
            headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
            headers.put("User-Agent", Util.getUserAgentString());
        }
        String location = APBSharedPrefrenceUtil.getLoginLocation();
        if (!StringUtils.isEmptyOrNull(location)) {
            headers.put("location-ret", location);
            headers.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
            headers.put("longitude",APBSharedPrefrenceUtil.getLoginLocationLongitude());
            headers.put("location-cap-time",APBSharedPrefrenceUtil.getLocationTime());
            headers.put("olm-id",APBSharedPrefrenceUtil.getString("OLM_ID",""));
        }
        headers.put("UUID", APBSharedPrefrenceUtil.getString("imei",""));
        headers.put("feSessionId", Util.sessionId());
        headers.put("actorType", "RET");
        headers.put("Channel", "RAPP");
        // mobileNo is added only when the stored value is non-empty.
        if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null && (APBSharedPrefrenceUtil.getString("mobileNo", "")).length() > 0) {
            headers.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));
        }
        headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(),DeviceUtils.getDevice()));
        headers.put("IPADDRESS", DeviceUtils.getIpAddress());
        headers.put("OSVERSION", DeviceUtils.getOSVersion());
        headers.put("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
        headers.put("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        // Entries from headerMap are copied after all defaults, so a caller can replace any of
        // them, including the token.
        if (headerMap != null) {
            for (Map.Entry<String, String> set : headerMap.entrySet()) {
                headers.put(set.getKey(), set.getValue());
            }
        }
        // The access token is kept out of the log
        Map<String, String> loggedHeaders = new HashMap<>(headers);
        loggedHeaders.remove("x-access-token");
        LogUtils.debugLog("APBRequest3", "request header2:" + loggedHeaders);
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (isFormUrlEncodedRequest()) {
            try {
                // A new key is made on every call, so building the body twice yields two different
                // ciphertexts. Example: the UUID 123e4567-e89b-12d3-a456-426614174000 loses its
                // four dashes and becomes the 32 hex characters 123e4567e89b12d3a456426614174000.
                // That string is passed with the payload to AesEncDecUtil.encrypt, then with the
                // context to RsaEncDecUtil.encrypt, and the two results go out as data and key.
                String aesKey = UUID.randomUUID().toString().replace("-", "");
                String cipherText = AesEncDecUtil.encrypt(mPayload, aesKey);
                String cipherKey = RsaEncDecUtil.encrypt(aesKey, mContext);
                Map<String, String> params = new HashMap<String, String>();
                params.put(PARAM_DATA, cipherText);
                params.put(PARAM_KEY, cipherKey);
                return params;
            } catch (Exception e) {
                // Any failure in key creation or encryption is logged and falls through to the
                // base params, so the request goes out without the data and key fields.
                LogUtils.errorLog(LOG_TAG, "Failed to add params.", e);
            }
        }
        return super.getParams();
    }

    /**
     * This method is called from the Volley network if the hitting URL was
     * successful and we got some response we override this method and parse
     * the response and then we return to this method the same in java object.
     *
     * @param response Server response will be passed by Volley
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Decodes with the response charset; text that is neither object nor array is wrapped, so
        // a body OK turns into {"data":"OK"}. A top-level array passes the check and is left as
        // is, so the object parse below throws and the result is a ParseError.
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if(!isJSONValid(jsonString)){
                JSONObject dataObject = new JSONObject();
                dataObject.put("data",jsonString);
                jsonString = dataObject.toString();
            }
            LogUtils.debugLog("APBRequest3","parse Response = "+jsonString);
            JSONObject data = null;
            data = new JSONObject(jsonString);
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Runs the listener given to the constructor, which must be non-null.
        LogUtils.debugLog("APBRequest3"," deliver Response = "+response);
        mResponseListener.onResponse(response);
    }

    public Response.Listener<JSONObject> getResponseListener() {
        return mResponseListener;
    }

    public String getPayload() {
        return mPayload;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Read by getBodyContentType, getBody, getHeaders and getParams, so all four agree on the
     * mode.
     */
    public boolean isFormUrlEncodedRequest() {
        return isFormUrlEncodedRequest;
    }
}
