package com.zalmevex.apblib.network;

import android.content.Context;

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
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garnerex.core.security.AESGCMEncryption;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In form mode the payload is AES-GCM encrypted under a fresh key and IV, and that key and IV are
 * RSA-encrypted with the public key from the app assets. In JSON mode the payload is sent
 * unchanged.
 */
public class APBRequest2 extends Request<JSONObject> {

	private static final String AESIV = "aesIv";
	private static final String AESKEY = "aesKey";
	/**
	 * TAG
	 */
	private static final String TAG = "APBRequest2";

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
	 * True sends the encrypted data/key form from getParams. False sends the raw payload as UTF-8
	 * JSON. The flag also decides the body content type and whether x-access-token is sent.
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

	private Map<String, String> headerMap;

	/**
	 * Context containing application informations
	 */
	private Context mContext;

	@Override
	public String getBodyContentType() {

		if (isFormUrlEncodedRequest()) {
			return FORM_CONTENT_TYPE;
		}

		return JSON_CONTENT_TYPE;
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
	public APBRequest2(int method, String url, String payload,
					   Response.Listener<JSONObject> responseListener,
					   Response.ErrorListener errorListener, Context context) {
		// Request takes no body here; getBody supplies it.
		super(method, url, errorListener);

		setShouldCache(false);

		mResponseListener = responseListener;
		mContext = context;
		mPayload = payload;
		// This constructor always uses the encrypted form body.
		isFormUrlEncodedRequest = true;

		LogUtils.debugLog(TAG, "Payload = " + payload);
		// The url must be at least two characters long, or substring throws. The log drops its
		// first two characters.
		LogUtils.errorLog(TAG,"url:"+url.substring(2,url.length()));


	}

	/**
	 * @param responseListener Response listener
	 * @param headerMap        Header Map
	 * @param errorListener    Error Listener
	 * @param payload          Request payload to hit
	 */
	public APBRequest2(int method, String url, String payload,
					   Response.Listener<JSONObject> responseListener,
					   Response.ErrorListener errorListener,
					   Map<String, String> headerMap, Context context) {
		super(method, url, errorListener);
		setShouldCache(false);
		mResponseListener = responseListener;
		// A context is required in form mode to read the public key asset.
		mContext = context;
		mPayload = payload;
		this.headerMap = headerMap;
		isFormUrlEncodedRequest = true;
		LogUtils.debugLog(TAG, "Payload = " + payload);
		LogUtils.debugLog(TAG, "URL = " + url);
    }

    /**
     * @param responseListener        Response listener
     * @param headerMap               Header Map
     * @param errorListener           Error Listener
     * @param payload                 Request payload to hit
     * @param isFormUrlEncodedRequest Boolean flag to determine request body content.
     */
    public APBRequest2(int method, String url, String payload,
					   Response.Listener<JSONObject> responseListener,
					   Response.ErrorListener errorListener,
					   Map<String, String> headerMap,
					   boolean isFormUrlEncodedRequest,
					   Context context) {
		super(method, url, errorListener);
		setShouldCache(false);
		mResponseListener = responseListener;
		mContext = context;
		mPayload = payload;
		this.headerMap = headerMap;
		this.isFormUrlEncodedRequest = isFormUrlEncodedRequest;
		LogUtils.debugLog(TAG, "Payload = " + payload);
		LogUtils.debugLog(TAG, "URL = " + url);
	}

	/**
	 * Accepts a JSON object or a JSON array. Anything else, including an empty string, counts as
	 * invalid.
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
	@Override
	public void deliverError(VolleyError error) {
		LogUtils.errorLog(TAG,"error = "+error.getMessage());
		NetworkResponse networkResponse =  error.networkResponse;

		// Only a ServerError that carries a response has its body logged. Every error still
		// reaches the error listener below.
		if (error instanceof ServerError && networkResponse != null) {
			try {
				String res = new String(networkResponse.data,
						HttpHeaderParser.parseCharset(networkResponse.headers));
				LogUtils.errorLog(TAG, "error Response = " + res);
			} catch (UnsupportedEncodingException e) {
				LogUtils.errorLog(TAG, "error= ");
			}
		}
		super.deliverError(error);
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		if (isFormUrlEncodedRequest()) {
			// Volley builds this body by URL-encoding the getParams map. Each getBody call runs
			// getParams again, so each call builds a new key and IV.
			return super.getBody();
		} else {
			try {

				// A null payload sends no body. Otherwise the UTF-8 bytes of the payload are sent.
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
		// The form Content-Type and the access token go out only in form mode. JSON requests carry
		// no x-access-token.
		if (isFormUrlEncodedRequest()) {
			headers.put("Content-Type","application/x-www-form-urlencoded");
			headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
		}
		String location = APBSharedPrefrenceUtil.getLoginLocation();
		if (!StringUtils.isEmptyOrNull(location)) {
			headers.put("location-ret", location);
			headers.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
			headers.put("longitude",APBSharedPrefrenceUtil.getLoginLocationLongitude());
			headers.put("location-cap-time",APBSharedPrefrenceUtil.getLocationTime());
			headers.put("olm-id",APBSharedPrefrenceUtil.getString("OLM_ID",""));
		}
		// Here User-Agent is sent in both modes.
		headers.put("User-Agent", Util.getUserAgentString());
		headers.put("deviceUUID",APBSharedPrefrenceUtil.getString("imei",""));
		headers.put("UUID", APBSharedPrefrenceUtil.getString("imei",""));
		headers.put("feSessionId", Util.sessionId());
		headers.put("actorType", "RET");
		headers.put("Channel", "RAPP");
		if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null && (APBSharedPrefrenceUtil.getString("mobileNo", "")).length() > 0) {
			headers.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));
		}
		headers.put("osVersion", DeviceUtils.getOSVersion());
		headers.put("osApiLevel", "" + DeviceUtils.getOSVersionApiLevel());
		headers.put("appVersion", DeviceUtils.getAPBVersionName());

		headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(),DeviceUtils.getDevice()));
		headers.put("IPADDRESS", DeviceUtils.getIpAddress());
		headers.put("OSVERSION", DeviceUtils.getOSVersion());
		headers.put("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
		headers.put("APB-APPVERSION", DeviceUtils.getAPBVersionName());
		// These entries are put last and replace any default header with the same key.
		if (headerMap != null) {
			for (Map.Entry<String, String> set : headerMap.entrySet()) {
				headers.put(set.getKey(), set.getValue());
			}
		}

        // The access token is kept out of the log
        Map<String, String> loggedHeaders = new HashMap<>(headers);
        loggedHeaders.remove("x-access-token");
        LogUtils.debugLog(TAG, "request header2:" + loggedHeaders);
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

        if (isFormUrlEncodedRequest()) {
            try {

                // A 36-character UUID string cut to 32 characters keeps four hyphens. For example,
                // 123e4567-e89b-12d3-a456-426614174000 gives 123e4567-e89b-12d3-a456-42661417.
                String AESKey = UUID.randomUUID().toString().substring(0, 32);
                Timestamp timestamp = new Timestamp(System.currentTimeMillis());

                // The IV is the current millisecond count followed by the string from
                // getRandomNumberString, so it differs between calls.
                String IV = timestamp.getTime() + AESGCMEncryption.getRandomNumberString();
                String encryptPayload = AESGCMEncryption.encrypt(AESKey, mPayload, IV);

                // The key and IV both go into the RSA-encrypted key parameter. The data parameter
                // holds only the ciphertext.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(AESKEY, AESKey);
                jsonObject.put(AESIV, IV);

                // Reads the public key from the apbpublic.key asset, so mContext must be non-null
                // here.
                InputStream inputStream = mContext.getAssets().open("apbpublic.key");
                byte[] key = Util.getBytes(inputStream);

                String encryptAESPayload = EncryptionRSA.encrypt(jsonObject.toString(), key);

                Map<String, String> params = new HashMap<String, String>();
                params.put(PARAM_DATA, encryptPayload);
                params.put(PARAM_KEY, encryptAESPayload);

                return params;
            } catch (Exception e) {
                // Any failure, such as a missing asset or a null context, falls back to
                // super.getParams(). In Volley's base Request that returns null, so no form body
                // is sent.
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
		try {
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// A non-JSON body is wrapped as an object under data. For example, OK becomes
			// {"data":"OK"}, and an empty body becomes {"data":""}.
			if(!isJSONValid(jsonString)){
				JSONObject dataObject = new JSONObject();
				dataObject.put("data",jsonString);
				jsonString = dataObject.toString();
			} else if (jsonString.trim().startsWith("[")) {
				JSONObject dataObject = new JSONObject();
				dataObject.put("data", new JSONArray(jsonString));
				jsonString = dataObject.toString();
			}
			// A top-level array is wrapped as an array under data, so the object parse below
			// succeeds.
			LogUtils.debugLog(TAG,"parse Response = "+jsonString);
			JSONObject data = null;
			// If the code fails in the following line, it means the response is not a valid JSON
			data = new JSONObject(jsonString);

			return Response.success(data, HttpHeaderParser
					.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {

		LogUtils.debugLog(TAG," deliver Response = "+response);
		// A null response listener throws here.
		mResponseListener.onResponse(response);

	}

	/**
	 * Get Response listener
	 *
	 * @return Response listener
	 */
	public Response.Listener<JSONObject> getResponseListener() {
		return mResponseListener;
	}

	/**
	 * Get Payload
	 *
	 * @return Payload
	 */
	public String getPayload() {
		return mPayload;
	}

	/**
	 * Get Context
	 *
	 * @return Context
	 */
	public Context getContext() {
		return mContext;
	}

	/**
	 * Fixed at construction. The first two constructors always set it true.
	 */
	public boolean isFormUrlEncodedRequest() {
		return isFormUrlEncodedRequest;
	}
}
