/*
 * Requests CCF data for one screen section and posts the result on the shared event bus as one of
 * four event types. The which code chosen at construction decides, in both callbacks, whether a
 * tab 1, tab 2, tab 3 (water) or summary event is posted. Several tasks can therefore share one
 * endpoint while reaching different subscribers. call() stops with a NotOnlineError when offline;
 * otherwise it serializes the DTO with Gson and queues a POST built with APBRequest.
 */
package com.zalmevex.apblib.utility.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.utility.dto.FetchCCFRequestDto;
import com.zalmevex.apblib.utility.event.FetchCCFEvent;
import com.zalmevex.apblib.utility.event.FetchCCFTab1Event;
import com.zalmevex.apblib.utility.event.FetchCCFTab2Event;
import com.zalmevex.apblib.utility.event.FetchCCFWaterEvent;
import com.zalmevex.apblib.utility.response.FetchCCFResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchCCFTask implements Callable<Void> {
    /**
     * These are the codes for which. The error and success switches map each code to the same
     * event class, and a value outside these four posts nothing.
     */
    public static final int EVENT_TAB1 = 2000, EVENT_TAB2 = 2001, EVENT_SUMMARY = 2002, EVENT_TAB3 = 2003;
    private final String LOG_TAG = "FetchCCFTask";
    private final String BASE_URL = APBLibApp.getBaseUrl();

    private final String ACTION = "fetchCcfRet.action";

    private String URL = BASE_URL + ACTION;

    private BaseVolleyResponseListener<JSONObject> mListener;
    private FetchCCFRequestDto data;
    private int which;

    /**
     * The listener captures the parameter which, so one task reports to exactly one target for its
     * whole life.
     */
    public FetchCCFTask(FetchCCFRequestDto data, int which) {
        mListener = new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
                // Cases are listed in a different order than in onResponse, but each code reaches
                // the same event class in both.
                switch (which) {
                    case EVENT_TAB1:
                        BusProvider.getInstance().post(new FetchCCFTab1Event(new FetchCCFResponse(error)));
                        break;
                    case EVENT_TAB2:
                        BusProvider.getInstance().post(new FetchCCFTab2Event(new FetchCCFResponse(error)));
                        break;
                    case EVENT_TAB3:
                        BusProvider.getInstance().post(new FetchCCFWaterEvent(new FetchCCFResponse(error)));
                        break;
                    case EVENT_SUMMARY:
                        BusProvider.getInstance().post(new FetchCCFEvent(new FetchCCFResponse(error)));
                        break;
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                LogUtils.errorLog(LOG_TAG, ": Response is: " + response.toString());
                switch (which) {
                    case EVENT_TAB1:
                        BusProvider.getInstance().post(new FetchCCFTab1Event(new FetchCCFResponse(response)));
                        break;
                    case EVENT_TAB2:
                        BusProvider.getInstance().post(new FetchCCFTab2Event(new FetchCCFResponse(response)));
                        break;
                    case EVENT_SUMMARY:
                        BusProvider.getInstance().post(new FetchCCFEvent(new FetchCCFResponse(response)));
                        break;
                    // This is the last case in the switch, so control leaves the switch after
                    // posting even without a break.
                    case EVENT_TAB3:
                        BusProvider.getInstance().post(new FetchCCFWaterEvent(new FetchCCFResponse(response)));
                }
            }
        };
        this.data = data;
        this.which = which;
    }


    @Override
    public Void call() throws Exception {
        // When offline, the error callback runs on the caller's thread and the chosen event
        // carries a NotOnlineError. No request is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String request = gson.toJson(data);
        // Unlike the bill fetch, this builds an APBRequest, which takes two boolean flags in place
        // of the app context.
        APBRequest req = new APBRequest(APBRequest.Method.POST, URL, request, mListener, mListener, true, false);
        // The timeout is 50000 ms with one retry at multiplier 1. The retry waits 50000 + 50000 ×
        // 1 = 100000 ms, so both attempts together can take about 150 s before the error callback
        // fires.
        req.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                1,
                1f)

        );
        APBLibApp.getInstance().addToRequestQueue(req);
        return null;
    }
}
