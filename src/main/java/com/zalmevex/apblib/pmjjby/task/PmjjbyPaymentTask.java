/*
 * Submits an assisted payment as a POST of the serialized PmjjByPaymentRequestDTO and reports the
 * result on the event bus. call() checks connectivity, serializes the DTO, attaches the channel
 * header and queues the request, returning null before any reply arrives. The listener logs each
 * outcome and wraps it first in an APBPaymentResponse and then in a PmjjByPaymentEvent. So
 * subscribers must listen for the event type, not the bare response.
 */
package com.zalmevex.apblib.pmjjby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.pmjjby.dto.PmjjByPaymentRequestDTO;
import com.zalmevex.apblib.pmjjby.event.PmjjByPaymentEvent;
import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Assisted payment task
 *
 */
public class PmjjbyPaymentTask implements Callable<Void>{
    private static final String LOG_TAG = "PmjjbyPaymentTask";


    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String URL = BASE_URL + "assisted-payment/api/v1/assisted-payment";
    /**
     * Serialized only when call() runs, so changes made to this DTO before then are included in
     * the body.
     */
    private PmjjByPaymentRequestDTO data;

    /**
     * Assisted payment volley task
     *
     * @param data request body
     */
    public PmjjbyPaymentTask(PmjjByPaymentRequestDTO data) {
        this.data = data;
    }
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            // Both success and failure are written through errorLog under LOG_TAG before anything
            // is posted.
            LogUtils.errorLog(LOG_TAG, response.toString());
            // The same event type is used for errors, so subscribers must inspect the wrapped
            // response to tell the two apart.
            BusProvider.getInstance().post(new PmjjByPaymentEvent(new APBPaymentResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new PmjjByPaymentEvent(new APBPaymentResponse(error)));
        }



    };

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // No request is queued when offline; the NotOnlineError reaches subscribers as a
            // normal failure event.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String json = new Gson().toJson(data);
        HashMap<String, String> headers = new HashMap<String, String>();
        // Only the channel header is sent here; no session id is added as contentId.
        headers.put("channel", "RAPP");

        // The same listener object is passed for both the response and the error callback.
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener, headers, APBLibApp.context);
        // The single attempt may wait 120 * 1000 = 120000 ms and is not retried.
        request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
