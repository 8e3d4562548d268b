/*
 * Fetches SME details with a bodiless GET and reports the result as an SmeTagEvent on the bus.
 * call() first checks connectivity and raises an error event when offline. Otherwise it queues a
 * request whose single listener handles both outcomes, wrapping the JSON reply or the VolleyError
 * in an SmeTagResponse. The task takes no input, so every call hits the same URL.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.event.SmeTagEvent;
import com.zalmevex.apblib.onboarding.response.SmeTagResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SmeTagTask implements Callable<Void> {

    private static final String ACTION = "api/v1/sba/smeDetails";
    private static final String LOG_TAG = SmeTagTask.class.getSimpleName();

    private static final String BASE_URL = APBLibApp.getBaseIP();
    /**
     * The URL has no per-request parts, so it can be a static constant shared by all instances.
     */
    private static final String URL = BASE_URL + ACTION;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(final VolleyError error) {
            // This logs error.toString() rather than getMessage(), so the error's class name
            // appears in the log too.
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            final SmeTagResponse endlessProvider = new SmeTagResponse(error);
            BusProvider.getInstance().post(new SmeTagEvent(endlessProvider));
        }

        @Override
        public void onResponse(final JSONObject data) {
            LogUtils.errorLog(LOG_TAG, "Response = " + data.toString());
            final SmeTagResponse endlessProvider = new SmeTagResponse(data);
            BusProvider.getInstance().post(new SmeTagEvent(endlessProvider));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // When offline, the error event is raised directly and nothing is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // A GET carries no payload, so the body argument is null.
        final Request<JSONObject> request = new OnBoardingRequestWrapper(Request.Method.GET, URL, null, mListener, mListener, APBLibApp.context);
        // The first timeout is 30 s with one retry. With a multiplier of 1.0 the retry's timeout
        // becomes 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, (float) 1.0));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
