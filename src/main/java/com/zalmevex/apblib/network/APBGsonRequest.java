/*
 * Volley request that sends either a JSON payload or an encrypted form and parses the reply into
 * the constructor's class with Gson. Volley asks it for headers, body or params, and content type.
 * When the encrypted flag is set, getBody defers to Volley's default, which form-encodes
 * getParams. getParams returns the payload sealed with AES-GCM plus the AES key and IV sealed with
 * RSA. parseNetworkResponse accepts plain JSON or a Base64 envelope whose digest is checked, adds
 * the response headers and hands the object to deliverResponse.
 */
package com.zalmevex.apblib.network;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.security.EncryptionRSA;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garnerex.core.security.AESGCMEncryption;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class APBGsonRequest<T> extends Request<T> {
    private static final String LOG_TAG = "MONEY_REQUEST";
    private static final String TAG = "APBGsonRequest";
    private static final String PROTOCOL_CHARSET = "utf-8";
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
    private static final String code201 = "201";
    private static final String code200 = "200";
    private static final String PARAM_DATA = "data";
    private static final String PARAM_KEY = "key";

    private static final String AESKEY = "aesKey";
    private static final String AESIV = "aesIv";
    private final Gson mGson = new Gson();
    private final Class<T> mClazz;
    private String mPayload;
    private Response.Listener<T> mResponseListener;
    /**
     * Holds the extra headers from addHeaders, which getHeaders copies in last.
     */
    private HashMap<String, String> mHeaderMap = new HashMap<>();
    private boolean mIsEncrypted;

    /**
     * The listener goes to super as Volley's error listener and is also kept as mResponseListener
     * for successes, so one BaseVolleyResponseListener receives both outcomes. Caching is turned
     * off, so every request goes to the network.
     */
    public APBGsonRequest(int method, String url, String payload, Class<T> clazz, BaseVolleyResponseListener<T> listener, boolean isEncrypted) {
        super(method, url, listener);
        setShouldCache(false);
        mResponseListener = listener;
        mPayload = payload;
        mClazz = clazz;
        mIsEncrypted = isEncrypted;

        LogUtils.debugLog(TAG, "payload:" + payload);
        // substring(2) drops the first two characters before logging, and a url shorter than two
        // characters throws StringIndexOutOfBoundsException here.
        LogUtils.errorLog(TAG, "url:" + url.substring(2, url.length()));
    }

    public void addHeaders(HashMap<String, String> headerMap) {
        // Null or empty maps are ignored. Later calls add to the map and replace the values of
        // repeated keys.
        if (headerMap != null && headerMap.size() > 0) {
            mHeaderMap.putAll(headerMap);
        }
    }

    @Override
    public void deliverError(VolleyError error) {

        LogUtils.errorLog(TAG, "error = " + error.getMessage());
        // The raw error body is decoded with the charset from the response headers only for the
        // log. The error itself reaches the listener unchanged through super.deliverError.
        if (error.networkResponse != null) {
            try {
                String errorResponse = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                LogUtils.errorLog(TAG, "error Response = " + errorResponse);

            } catch (UnsupportedEncodingException e) {
                LogUtils.errorLog(TAG, "error= ");
            }
        }

        super.deliverError(error);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] body = null;
        // Encrypted requests use Volley's default body, which form-encodes the map from getParams.
        // Plain requests send mPayload as UTF-8, or no body when it is null.
        if (isRequestEncrypted()) {
            return super.getBody();
        }
        try {
            if (mPayload != null) {
                body = mPayload.getBytes(PROTOCOL_CHARSET);
            }
        } catch (UnsupportedEncodingException ex) {
            LogUtils.debugLog(LOG_TAG, "Unsupported Encoding while trying to get the bytes of " + mPayload + " using " + PROTOCOL_CHARSET);
        }
        return body;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("channel", "RAPP");

        // The stored JWT is read up to three times, and a non-empty value is sent as
        // x-access-token.
        if (APBSharedPrefrenceUtil.getString("jwtToken", "") != null && APBSharedPrefrenceUtil.getString("jwtToken", "").length() > 0) {
            headers.put("x-access-token", APBSharedPrefrenceUtil.getString("jwtToken", ""));
        } else {
            // no JWT stored yet, fall back to the plain token
            headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        }

        String lastKnowLoc = APBSharedPrefrenceUtil.getLoginLocation();
        // The five location headers are sent together only when a login location string is stored.
        // Their values are sent as stored, without checks.
        if (!StringUtils.isEmptyOrNull(lastKnowLoc)) {
            headers.put("location-ret", lastKnowLoc);
            headers.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
            headers.put("longitude", APBSharedPrefrenceUtil.getLoginLocationLongitude());
            headers.put("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
            headers.put("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
        }
        // The same stored imei value is sent under both UUID and deviceUUID.
        headers.put("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        headers.put("feSessionId", Util.sessionId());
        headers.put("actorType", "RET");

        headers.put("deviceUUID", APBSharedPrefrenceUtil.getString("imei", ""));

        // At most one mobile number header is sent: onboardMobileNo when the beAnAgentFlow flag is
        // set, otherwise mobileNo. Neither is sent when the stored value is empty.
        if (APBSharedPrefrenceUtil.getBoolean("beAnAgentFlow", false)) {
            if (APBSharedPrefrenceUtil.getString("onboardMobileNo", "") != null && APBSharedPrefrenceUtil.getString("onboardMobileNo", "").length() > 0) {
                headers.put("onboardMobileNo", APBSharedPrefrenceUtil.getString("onboardMobileNo", ""));
            }
        } else {
            if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null && APBSharedPrefrenceUtil.getString("mobileNo", "").length() > 0) {
                headers.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));
            }
        }
        // Several device values are sent twice under differently cased names, and the API level is
        // turned into a string by concatenating it with an empty string.
        headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
        headers.put("IPADDRESS", DeviceUtils.getIpAddress());
        headers.put("OSVERSION", DeviceUtils.getOSVersion());
        headers.put("osVersion", DeviceUtils.getOSVersion());
        headers.put("osApiLevel", "" + DeviceUtils.getOSVersionApiLevel());
        headers.put("appVersion", DeviceUtils.getAPBVersionName());
        headers.put("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
        headers.put("APB-APPVERSION", DeviceUtils.getAPBVersionName());

        if (mHeaderMap != null) {
            // Caller headers are copied last, so they replace any built-in header with the same
            // name.
            for (HashMap.Entry<String, String> iterator : mHeaderMap.entrySet()) {
                headers.put(iterator.getKey(), iterator.getValue());
            }
        }
        // the access token is left out of the log
        Map<String, String> loggedHeaders = new HashMap<>(headers);
        loggedHeaders.remove("x-access-token");
        LogUtils.debugLog(TAG, "request headers = " + loggedHeaders);
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // If any step below throws, the exception is logged and Volley's default params, which are
        // null, are returned, so the encrypted request goes out with no body.
        if (isRequestEncrypted()) {
            try {
                // Every call makes a fresh key: the first 32 of the 36 characters of a random UUID
                // string. Those 32 characters include four hyphens and are used as the AES key
                // text.
                String aesKey = UUID.randomUUID().toString().substring(0, 32);

                Timestamp timestamp = new Timestamp(System.currentTimeMillis());

                // The IV text is the current millisecond count, typically 13 digits, followed by
                // the random string from AESGCMEncryption.
                String IV = timestamp.getTime() + AESGCMEncryption.getRandomNumberString();
                String postData = AESGCMEncryption.encrypt(aesKey, mPayload, IV);

                JSONObject aesObj = new JSONObject();
                aesObj.put(AESKEY, aesKey);
                aesObj.put(AESIV, IV);


                String postKey;
                // The public key is read from the apbpublic.key asset on every call, and the JSON
                // holding the AES key and IV is RSA-encrypted with it.
                InputStream pubKeyStream = APBLibApp.getRetailerContext().getAssets().open("apbpublic.key");
                byte[] pubKeyAsBytes = Util.getBytes(pubKeyStream);

                postKey = EncryptionRSA.encrypt(aesObj.toString(), pubKeyAsBytes);

                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put(PARAM_DATA, postData);
                paramsMap.put(PARAM_KEY, postKey);
                // Wrapping the map in a one-element list only renders it for the log line and does
                // not change what is sent.
                final String encpayload = String.valueOf(Arrays.asList(paramsMap));
                LogUtils.debugLog(TAG, "payload after encripted:" + encpayload);
                return paramsMap;
            } catch (Exception ex) {
                LogUtils.errorLog(LOG_TAG, "Failed to add params.", ex);
            }
        }
        return super.getParams();

    }


    @SuppressLint("NewApi")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded with the response charset. Valid JSON is used as is, and
            // anything else is treated as a Base64 envelope.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if (CommonUtils.INSTANCE.isJSONValid(json)) {
            } else {
                // The envelope decodes to a JSON object with response and digest strings. The
                // response string is parsed as JSON and becomes the object passed on, and a
                // missing key throws JSONException, which ends as a ParseError.
                byte[] decoded = Base64.decode(json, Base64.DEFAULT);

                String hex = new String(decoded, StandardCharsets.UTF_8);

                JSONObject jo = new JSONObject(hex);

                String recievedResponse = jo.getString("response");
                String recievedToken = jo.getString("digest");
                final JSONObject jobj = new JSONObject(recievedResponse);
                jobj.put("digest", recievedToken);
                // The digest is checked by hashing the response string with a fixed suffix
                // appended.
                String response1 = recievedResponse + "#HASH_SALT_PLACEHOLDER";
                String calcualtedToken = Util.getSecureHash(response1);
                LogUtils.debugLog(TAG, "server token " + recievedToken);
                LogUtils.debugLog(TAG, "client token " + calcualtedToken);
                LogUtils.debugLog(TAG, " response " + recievedResponse);
                // A case-insensitive match sets Authstatus to 200, and a missing, empty or
                // different digest sets 201. The response is delivered either way, so consumers
                // must read Authstatus.
                if (recievedToken != null && !recievedToken.isEmpty() && calcualtedToken != null && !calcualtedToken.isEmpty() && recievedToken.equalsIgnoreCase(calcualtedToken)) {
                    jobj.put("Authstatus", code200);
                } else {
                    jobj.put("Authstatus", code201);

                }
                json = jobj.toString();
            }

            // The response headers are added under a headers key so Gson can map them into the
            // model. new JSONObject throws for anything that is not a JSON object, which ends as a
            // ParseError.
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put("headers", new JSONObject(response.headers));
            json = jsonObject.toString();
            LogUtils.debugLog(TAG, "response:" + json);
            return Response.success(
                    mGson.fromJson(json, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    private boolean isRequestEncrypted() {
        return mIsEncrypted;
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on its delivery thread with the parsed object. setResponseListener can
        // swap the success receiver, but errors still go to the listener given to the constructor.
        mResponseListener.onResponse(response);
    }

    @Override
    public String getBodyContentType() {
        // The content type follows the same flag as getBody: form encoding for encrypted params,
        // and JSON for the plain payload.
        if (isRequestEncrypted()) {
            return FORM_CONTENT_TYPE;
        } else {
            return JSON_CONTENT_TYPE;
        }
    }

    public void setResponseListener(Response.Listener<T> responseListener) {
        this.mResponseListener = responseListener;
    }
}
