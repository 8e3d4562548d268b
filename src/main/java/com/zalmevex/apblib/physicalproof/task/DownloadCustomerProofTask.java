/*
 * Queues the request for a customer's proof document and delivers the result as a
 * DownloadCustomerProofEvent on the bus. Construction fixes the DTO and URL. call() then checks
 * connectivity and either reports a not-online error through the listener or posts the serialised
 * DTO through the shared request queue. The listener turns each reply or error into a
 * DownloadCustomerProofResponse, so subscribers handle success and failure in one event type.
 */
package com.zalmevex.apblib.physicalproof.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.physicalproof.data.DownloadCustomerProofRequestDto;
import com.zalmevex.apblib.physicalproof.event.DownloadCustomerProofEvent;
import com.zalmevex.apblib.physicalproof.network.AOCRequestWrapper;
import com.zalmevex.apblib.physicalproof.response.DownloadCustomerProofResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class DownloadCustomerProofTask implements Callable<Void> {
    public static final Companion Companion = new Companion();
    static final String LOG_TAG = DownloadCustomerProofTask.class.getSimpleName();
    private final DownloadCustomerProofRequestDto requestDTO;
    private String url;
    /**
     * Read once from the app in the static block when the class loads. Later changes to the app's
     * base address do not reach tasks built afterwards.
     */
    private static final String BASE_URL;
    private static final String ACTION = "co-sba/blue/api/v1/customerRequests/customerHandleNumber/aoc";
    /**
     * One object handles both callbacks. The response body is logged in full through the error log
     * before it is posted.
     */
    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(DownloadCustomerProofTask.LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new DownloadCustomerProofEvent(new DownloadCustomerProofResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(DownloadCustomerProofTask.LOG_TAG, response.toString());
            BusProvider.getInstance().post((new DownloadCustomerProofEvent(new DownloadCustomerProofResponse(response))));
        }
    };

    @Override
    public Void call() throws Exception {
        // A NotOnlineError goes through the same onErrorResponse as a Volley failure, so no
        // request is queued and the event is posted at once.
        if(!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            Gson gson = new Gson();
            String jsonStringPayload = gson.toJson(requestDTO);
            // Volley method 1 is POST; the same listener object is passed for success and error.
            Request request = new AOCRequestWrapper(
                            1,
                            url,
                            jsonStringPayload,
                            mListener,
                            mListener,
                            APBLibApp.context);

            // The timeout is 50000 ms with one retry; a backoff multiplier of 1.0 doubles the
            // timeout to 100000 ms for that retry.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
            APBLibApp.getInstance().addToRequestQueue(request);
        }

        return null;
    }

    public DownloadCustomerProofTask(DownloadCustomerProofRequestDto requestDTO) {
        this.requestDTO = requestDTO;
        this.url = BASE_URL + ACTION;
    }

    static {
        BASE_URL = APBLibApp.getBaseAOCIP();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
