/*
 * Fetches the carousel banners for the stored mobile number over Volley and publishes the outcome
 * on the event bus. call() checks connectivity, builds a GET request and queues it. The shared
 * listener then wraps either the JSON body or the error in a HomeBannerResponse inside a
 * HomeBannerEvents and posts it. call() returns null, so callers learn the result only through the
 * bus.
 */
package com.garnerex.retailer.feature.home.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.home.model.HomeBannerResponse;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import kotlin.Unit;

public final class HomeBannerTask implements Callable<Unit> {
    private final String LOG_TAG = HomeBannerTask.class.getName();
    private final String BASE_URL = APBLibApp.getCrouselBanner();
    private final String ACTION = "notifications-service/api/v1/notifications?pages=Carousel&userId=";
    /**
     * BASE_URL is read once per task instance at construction. The action ends with "userId=", so
     * the number appended in call() becomes that parameter's value.
     */
    private final String URL = BASE_URL + ACTION;
    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error => " + error);
            BusProvider.getInstance().post(new HomeBannerEvents(new HomeBannerResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response => " + response);
            BusProvider.getInstance().post(new HomeBannerEvents(new HomeBannerResponse(response)));
        }
    };

    @Override
    public Unit call() {
        if (!NetworkUtils.isOnline()) {
            // When offline, the error event is posted right away on the calling thread and no
            // request is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // With the empty default, a missing number still sends the request, with an empty userId.
        String mobileNumber = APBSharedPrefrenceUtil.getString("mobileNo", "");
        Request<JSONObject> reqObject = new APBRequest2(0, URL + mobileNumber, null, mListener, mListener, APBLibApp.getRetailerContext());
        // A 120000 ms timeout with one retry; the backoff multiplier of 1.0 gives the retry the
        // same timeout.
        reqObject.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(reqObject);
        return null;
    }
}
