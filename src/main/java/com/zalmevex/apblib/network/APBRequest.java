/*
 * Sends a JSON request through Volley and parses the reply into a JSONObject for the response
 * listener; the body is the payload string handed to JsonRequest. Headers are rebuilt from shared
 * preferences and device data each time getHeaders runs, so they reflect the state at send time
 * rather than at construction. Two flags add the access token and a form content-type header. An
 * optional header map, set only by the second constructor, is applied last so its entries win over
 * the defaults. Caching is turned off in both constructors.
 */
package com.zalmevex.apblib.network;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to make a JSON request through Volley
 */

public class APBRequest extends JsonRequest<JSONObject> {

	/**
	 * Log Tag
	 */
	private static final String LOG_TAG = "APBRequest";

	/**
	 * Json Response listener to return the response
	 */
	private Response.Listener<JSONObject> mResponseListener;

	/**
	 * Request Payload
	 */
	private String mPayload;
	/**
	 * When true, getHeaders adds the stored access token as x-access-token.
	 */
	private boolean isHeader;
	/**
	 * When true, getHeaders sets a form-urlencoded Content-Type header; the body is still the raw
	 * payload string.
	 */
	private boolean isEncrypt;
	/**
	 * Extra headers copied in last by getHeaders; stays null with the first constructor, in which
	 * case the copy step is skipped.
	 */
	private HashMap<String, String> headerMap;

	public APBRequest(int method, String url, String payload,
					  Response.Listener<JSONObject> responseListener,
					  Response.ErrorListener listener, boolean isHeader, boolean isEncrypt) {
		// JsonRequest keeps the payload and turns it into the request body, so mPayload here is
		// only a copy.
		super(method, url, payload, responseListener, listener);
		setShouldCache(false);
		mResponseListener = responseListener;
		mPayload = payload;
		this.isHeader = isHeader;
		this.isEncrypt = isEncrypt;
		LogUtils.debugLog(LOG_TAG, "Payload = " + payload);
		// Logs the url without its first two characters; a url shorter than two characters makes
		// substring throw before the request is built.
		LogUtils.errorLog(LOG_TAG,"url:"+url.substring(2,url.length()));

	}

	/**
	 * Logs the error, then hands it to the base class, which passes it to the error listener.
	 */
	@Override
	public void deliverError(VolleyError error) {
		LogUtils.errorLog(LOG_TAG,"error:"+error);
		super.deliverError(error);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new HashMap<>();
		if(isHeader) {
			headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
		}
		if(isEncrypt){
			headers.put("Content-Type","application/x-www-form-urlencoded");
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
		if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null && APBSharedPrefrenceUtil.getString("mobileNo", "").length() > 0) {
			headers.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));
		}
		headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(),DeviceUtils.getDevice()));
		headers.put("IPADDRESS", DeviceUtils.getIpAddress());
		headers.put("OSVERSION", DeviceUtils.getOSVersion());
		headers.put("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
		headers.put("APB-APPVERSION", DeviceUtils.getAPBVersionName());
		headers.put("appVersion", DeviceUtils.getAPBVersionName());
		headers.put("osApiLevel", "" + DeviceUtils.getOSVersionApiLevel());
		headers.put("osVersion", DeviceUtils.getOSVersion());
		headers.put("deviceUUID", APBSharedPrefrenceUtil.getString("imei",""));

		// Caller-supplied entries are put after all defaults, so a key such as Channel given here
		// replaces the value set above.
		if (headerMap != null) {
			for (Map.Entry<String, String> set : headerMap.entrySet()) {
				headers.put(set.getKey(), set.getValue());
			}
		}
		// The access token is kept out of the log
		Map<String, String> loggedHeaders = new HashMap<>(headers);
		loggedHeaders.remove("x-access-token");
		LogUtils.debugLog(LOG_TAG,"request header:"+loggedHeaders);

		return headers;
	}

	/**
	 * @param responseListener Response listener
	 * @param headerMap        Header Map
	 * @param errorListener    Error Listener
	 * @param payload          Request payload to hit
	 */
	public APBRequest(int method, String url, String payload,
					  Response.Listener<JSONObject> responseListener,
					  Response.ErrorListener errorListener,
					  HashMap<String, String> headerMap,
					  boolean isHeader, boolean isEncrypt) {
		// Unlike the first constructor, this one does not cut the url for logging, so any url
		// length is accepted.
		super(method, url, payload, responseListener, errorListener);
		setShouldCache(false);
		mResponseListener = responseListener;
		mPayload = payload;
		this.isHeader = isHeader;
		this.isEncrypt = isEncrypt;
		this.headerMap = headerMap;
		LogUtils.errorLog(LOG_TAG, "Payload = " + payload + " : URL = " + url);
    }

    Response.Listener<JSONObject> getResponseListener() {
        return mResponseListener;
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
		// Decodes the bytes with the charset named in the response headers, then requires a JSON
		// object at the top level; a top-level array or plain text raises JSONException and
		// becomes a ParseError.
		try {
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			JSONObject data = null;
			LogUtils.debugLog(LOG_TAG, "response:" + jsonString);
			data = new JSONObject(jsonString);
			return Response.success(data,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}catch (IllegalStateException ie) {
			return Response.error(new ParseError(ie));
		}
	}

	/**
	 * Calls the listener given to the constructor directly, so that listener must be non-null.
	 */
	@Override
	protected void deliverResponse(JSONObject response) {
		mResponseListener.onResponse(response);
	}

}
