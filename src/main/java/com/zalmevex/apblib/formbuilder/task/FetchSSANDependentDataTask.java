/*
 * Fetches dependent data with a GET request on base IP + contextPath + url, and always posts a
 * SSANDependentDataResponse on the bus. Success is posted only when the response is non-null and
 * has a "data" key. Any other response goes through onErrorResponse and arrives as an error
 * response, and so do network failures and the offline case. Unlike the other fetch tasks, the url
 * is not trimmed and the fields are final, fixed at construction. call() only queues the request
 * and returns null.
 */
package com.zalmevex.apblib.formbuilder.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.response.SSANDependentDataResponse;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchSSANDependentDataTask implements Callable<Void> {


    private static final String LOG_TAG = "FetchFormDataTask";
    private final String url;
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private final String contextPath;


    /**
     * The argument order is context path first and url second, the reverse of the field-id tasks,
     * which take url before contextPath.
     */
    public FetchSSANDependentDataTask(String ctxPath, String url) {
        this.contextPath = ctxPath;
        this.url = url;
    }

    private BaseVolleyResponseListener<JSONObject> mListener
            = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, error.toString());

            SSANDependentDataResponse dependentDataResponse = new
                    SSANDependentDataResponse(error);
            BusProvider.getInstance().post(dependentDataResponse);
        }

        @Override
        public void onResponse(JSONObject response) {

            // A null response, or one without "data", is posted as an error response.
            if (response != null && response.has("data")) {

                LogUtils.errorLog(LOG_TAG, response.toString());

                SSANDependentDataResponse dependentDataResponse = new SSANDependentDataResponse(response);
                BusProvider.getInstance().post(dependentDataResponse);
            } else {
                // Uses the same listener method as network errors, so this case is logged with
                // error.toString and posted as an error response.
                onErrorResponse(new VolleyError("Response has no data"));
            }
        }
    };

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        Request<JSONObject> request = new APBRequest2
                (Request.Method.GET,
                        getUrl(), "{}", mListener, mListener, APBLibApp.context);

        // 120000 ms timeout and one retry; with multiplier 1 the retry waits up to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Plain concatenation, with no separator added and no trimming; a null url becomes the text
     * "null".
     */
    public String getUrl() {
        return BASE_URL + contextPath + url;
    }
}
