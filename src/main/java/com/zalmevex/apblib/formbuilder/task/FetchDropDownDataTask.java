/*
 * Fetches dropdown options for one form field with a GET request and reports the outcome on the
 * event bus, not through call(). call() only queues the Volley request and always returns null.
 * Success posts a DropdownData that carries the field id and the JSON, so subscribers can match
 * the options to their field. A failure, including being offline, posts a DropdownData built from
 * the error. The request URL is the base IP, then contextPath, then the trimmed url.
 */
package com.zalmevex.apblib.formbuilder.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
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

public class FetchDropDownDataTask implements Callable<Void> {


    private static final String LOG_TAG = "FetchFormDataTask";
    /**
     * Read once when the class is initialised; later changes to getBaseIP are not seen by this
     * task.
     */
    private static String BASE_URL =APBLibApp.getBaseIP();
    /**
     * mURL and mFiledId belong to each task instance, so every task keeps the values it was
     * constructed with. The listener reads mFiledId when the response arrives.
     */
    private String mURL;
    private String mFiledId;


    private String contextPath;

    public FetchDropDownDataTask
            (String fieldId, String url, String contextPath) {

        mFiledId = fieldId;
        // url must not be null, or trim throws inside the constructor.
        mURL = url.trim();

        this.contextPath = contextPath;
    }

    private BaseVolleyResponseListener<JSONObject> mListener
            = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new DropdownData(error));

        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, response.toString());
            DropdownData fetchSSANData = new DropdownData(mFiledId, response);
            BusProvider.getInstance().post(fetchSSANData);
        }
    };

    @Override
    public Void call() throws Exception {

        // When offline, the error is posted straight away on the calling thread and no request is
        // queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String url = BASE_URL + contextPath + mURL;
        Request<JSONObject> request = new APBRequest2
                (Request.Method.GET,
                        url, "{}", mListener, mListener, APBLibApp.context);

        // 120000 ms timeout, one retry, multiplier 1, so Volley allows the retry 120000 + 120000 ×
        // 1 = 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
