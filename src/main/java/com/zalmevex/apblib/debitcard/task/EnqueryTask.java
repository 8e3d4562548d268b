/*
 * Queries the fulfilment endpoint of the card issuance service and posts the answer on the event
 * bus as an EnqueryResponceDto. call checks connectivity, serialises the EnqueryRequest with Gson
 * and queues a POST carrying an empty header map. The listener later wraps the JSON body or the
 * Volley error in that same event type.
 */
package com.zalmevex.apblib.debitcard.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitcard.dto.EnqueryRequest;
import com.zalmevex.apblib.debitcard.dto.EnqueryResponse.EnqueryResponceDto;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class EnqueryTask implements Callable<Void> {

    private final EnqueryRequest data;

    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new EnqueryResponceDto(response));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new EnqueryResponceDto(error));
        }
    };

    public EnqueryTask(EnqueryRequest data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isConnected()) {
            this.mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();

        String jsonRequestData = gson.toJson(data);

        HashMap<String, String> headers = new HashMap<>();

        // Unlike the tasks that hold the URL in a field, this one reads the base URL each time
        // call runs.
        String url = APBLibApp.getCARDBaseUrl() +"api/physicalCard/v1/issuance/fulfilment";

        Request<JSONObject> mRequest = new APBRequest2(Request.Method.POST,
                url, jsonRequestData, mListener, mListener, headers, APBLibApp.context);

        // With Volley's default of one retry and a backoff multiplier of 1, a first attempt that
        // times out after 50000 ms is resent once with a 100000 ms timeout.
        mRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        50000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );

        APBLibApp.getInstance().addToRequestQueue(mRequest);
        return null;
    }
}
