/*
 * Validates a customer's mobile details against the card issuance service and publishes the answer
 * on the event bus. call serialises the request object with Gson and queues one POST. mListener
 * wraps the JSON body or the Volley error in a DebitMobileResponce and then in a
 * MobileEventResponse before posting, so subscribers listen for that outer event. Unlike some of
 * the other tasks, it passes no header map to APBRequest2.
 */
package com.zalmevex.apblib.debitcard.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitcard.dto.CostomerMobileRequest;
import com.zalmevex.apblib.debitcard.dto.Validatemobile.DebitMobileResponce;
import com.zalmevex.apblib.debitcard.event.MobileEventResponse;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CardMobileValidateTask implements Callable<Void> {

    private final CostomerMobileRequest data ;

    /**
     * Resolved against the base URL when the task is constructed, not when call runs.
     */
    private final String ACTION = APBLibApp.getCARDBaseUrl()+"api/physicalCard/v1/issuance/validate/customer";

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new MobileEventResponse(new DebitMobileResponce(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new MobileEventResponse(new DebitMobileResponce(error)));

        }
    };

    public CardMobileValidateTask(CostomerMobileRequest data) {

        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // Offline, the NotOnlineError goes through the same listener, so subscribers see one kind
        // of event either way, posted synchronously from the caller's thread.
        if (!NetworkUtils.isConnected()) {
            this.mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();

        String jsonRequestData = gson.toJson(data);

        String url = ACTION;

        Request<JSONObject> mRequest = new APBRequest2(Request.Method.POST,
                url, jsonRequestData, mListener, mListener, APBLibApp.context);
        mRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        120000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );


        // This policy gives each attempt 50000 ms, and its retry rethrows the error it is given,
        // so a timeout or server error goes straight to the listener without another attempt.
        mRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        APBLibApp.getInstance().addToRequestQueue(mRequest);

        return null;
    }
}
