/*
 * Fetches the nominee list of one account with a GET and posts the result on the event bus. call()
 * checks connectivity, builds the path from the account id and queues the request; mListener later
 * posts a NomineeResponse built from the JSON reply or the error. Unlike the other bus-based tasks
 * here, the response object is posted directly rather than inside an event wrapper, so subscribers
 * must listen for NomineeResponse itself.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.response.NomineeResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * get nominee details task
 */

public class GetNomineeDetailTask implements Callable<Void> {

    private static final String LOG_TAG = "UpdateProfileTask";
    private static final String ACTION = "api/v1/accounts/";


    /**
     * The base comes from getBaseIP rather than getBaseUrl and is fixed when the class is
     * initialized.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String URL = BASE_URL + ACTION;
    private String accountId;

    public GetNomineeDetailTask(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Handles both callbacks of the request; the offline check in call() also reports through it.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, "Error : " + volleyError.getMessage());
            BusProvider.getInstance().post(new NomineeResponse(volleyError));
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + jsonObject.toString());
            BusProvider.getInstance().post(new NomineeResponse(jsonObject));
        }
    };

    @Override
    public Void call() throws Exception {

        // With no connection, a NotOnlineError is posted synchronously and nothing is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // For account "123" the URL becomes the base plus "api/v1/accounts/123/nominees"; a null
        // id yields the text "null" in the path. The body is empty because this is a GET.
        Request<JSONObject> request = new APBRequest2(Request.Method.GET, URL + accountId + "/nominees", "", mListener, mListener, APBLibApp.context);
        // 50000 ms timeout with one retry, which waits up to 100000 ms because the multiplier is
        // 1.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
