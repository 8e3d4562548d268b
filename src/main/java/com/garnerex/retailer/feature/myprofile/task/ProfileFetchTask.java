/*
 * Requests the retailer's profile by POSTing the Gson form of a ProfileRequestDTO and publishes
 * the outcome as a ProfileFetchEvent. call bails out early with a NotOnlineError through the same
 * listener when offline. Otherwise it builds an APBRequest to the library base URL, sets its retry
 * policy and queues it. Both listener callbacks wrap their argument in ProfileResponse, so every
 * outcome becomes one event type.
 */
package com.garnerex.retailer.feature.myprofile.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/**
 * Fetches the retailer's profile (its current balance) and posts a ProfileFetchEvent with the
 * result, or with the error.
 */
public class ProfileFetchTask implements Callable<Void> {

    private static final String LOG_TAG = "ProfileFetchTask";
    private static final String ACTION = "fetchProfile.action";

    private final ProfileRequestDTO data;

    public ProfileFetchTask(ProfileRequestDTO data) {
        this.data = data;
    }

    /**
     * Used as both the success and the error listener of the request.
     */
    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, "Error = " + volleyError);
            BusProvider.getInstance().post(new ProfileFetchEvent(new ProfileResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            // Unlike the error path, the reply is not logged.
            BusProvider.getInstance().post(new ProfileFetchEvent(new ProfileResponse(jsonObject)));
        }
    };

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String body = new Gson().toJson(data);
        // The base URL is read on every call rather than cached in a static field.
        APBRequest request = new APBRequest(Request.Method.POST, APBLibApp.getBaseUrl() + ACTION, body,
                mListener, mListener, true, false);
        // A 50 s timeout, one retry at double that (100 s), so about 150 s at most before the
        // error event.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
