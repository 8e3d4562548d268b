/*
 * Builds and enqueues one Gson-based Volley request. The constructor stores the method, action
 * path, payload, response class, listener and encryption flag, and setters adjust the URL parts,
 * timeout and retries. request() checks connectivity, serializes the payload, resolves the URL and
 * hands an APBGsonRequest to the app's queue. addRequestParams applies the shared header map and
 * the retry policy, and subclasses reuse it for their own request types.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBGsonRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseNetworkTask<T> {

    /**
     * The timeout is in milliseconds and is passed to DefaultRetryPolicy. With the zero retry
     * count below, a request is tried exactly once.
     */
    private static final int DEFAULT_REQUEST_TIMEOUT = 120 * 1000; // 2 min;
    private static final int DEFAULT_RETRY_COUNT = 0;
    private static final String LOG_TAG = "BaseNetworkTask";
    /**
     * Read from the library when the task is created. setBaseURL can replace it only until the URL
     * is first resolved.
     */
    private String baseUrl = APBLibApp.getBaseUrl();
    private int mTimeOut = DEFAULT_REQUEST_TIMEOUT;
    private int mRetryCount = DEFAULT_RETRY_COUNT;
    private int mMethod;
    private String mActionURL;
    private Object mData;
    private Class mClazz;
    private BaseVolleyResponseListener<T> mListener;
    private HashMap<String, String> mHeaderMap;
    private boolean mIsEncryptedRequest;
    private String mURL;

    public BaseNetworkTask(int method, String actionUrl, Object data, Class clazz, BaseVolleyResponseListener<T> listener) {
        this(method, actionUrl, data, clazz, listener, false);
    }

    public BaseNetworkTask(int method, String actionUrl, Object data, Class clazz, BaseVolleyResponseListener<T> listener, boolean isEncrypted) {
        mMethod = method;
        mActionURL = actionUrl;
        mData = data;
        mClazz = clazz;
        mListener = listener;
        mIsEncryptedRequest = isEncrypted;

        mHeaderMap = new HashMap();
    }

    public void addHeaders(HashMap<String, String> headerMap) {
        // A null map is ignored. When a key is already present, the new value replaces the old
        // one.
        if (headerMap != null)
            mHeaderMap.putAll(headerMap);
    }

    /**
     * Reads mTimeOut and mRetryCount at call time, so setTimeOut and setRetryCount only take
     * effect if they are called before request().
     */
    public APBGsonRequest addRequestParams(APBGsonRequest request) {
        request.addHeaders(mHeaderMap);
        request.setRetryPolicy(
                new DefaultRetryPolicy(mTimeOut, mRetryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }

    public String getActionURL() {
        return mActionURL;
    }

    /**
     * Returns the live map, so changes made through it reach the next request.
     */
    public HashMap<String, String> getHeaders() {
        return mHeaderMap;
    }

    public BaseVolleyResponseListener<T> getListener() {
        return mListener;
    }

    public String getURL() {
        // Resolved once and then cached, so later setActionURL or setBaseURL calls no longer
        // change it.
        if (mURL == null)
            mURL = baseUrl + mActionURL;
        return mURL;
    }

    public void request() {

        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return;
        }
        // Stays null when there is no payload, and null is what goes to the request.
        String requestObjectString = null;
        if (mData != null) {
            requestObjectString = new Gson().toJson(mData);
            try {
                JSONObject jsonObject = new JSONObject(requestObjectString);
                // Unwraps a top-level nameValuePairs object, so {"nameValuePairs":{"a":1}} is sent
                // as {"a":1}.
                if (jsonObject.has("nameValuePairs")) {
                    requestObjectString = String.valueOf(jsonObject.getJSONObject("nameValuePairs"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (mURL == null)
            mURL = baseUrl + mActionURL;
        APBGsonRequest request = new APBGsonRequest(mMethod, mURL, requestObjectString,
                mClazz, mListener, mIsEncryptedRequest);
        request = addRequestParams(request);
        APBLibApp.getInstance().addToRequestQueue(request);
    }


    public void setActionURL(String actionURL) {
        mActionURL = actionURL;
    }

    protected void setBaseURL(String baseURL) {
        baseUrl = baseURL;
    }

    public void setIsEncrypted(boolean isEncrypted) {
        mIsEncryptedRequest = isEncrypted;
    }

    public void setResponseListener(BaseVolleyResponseListener<T> listener) {
        mListener = listener;
    }

    protected void setRetryCount(int retryCount) {
        mRetryCount = retryCount;
    }

    public void setTimeOut(int timeOut) {
        mTimeOut = timeOut;
    }

    public void setURL(String URL) {
        mURL = URL;
    }
}
