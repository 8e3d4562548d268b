/*
 * Fetches the charges for a card request from the issuance service's getCharges endpoint and posts
 * the result on the event bus. Each call serialises the CardProxyRequest with Gson, queues a
 * single POST without extra headers and returns null straight away. The outcome arrives later on
 * mListener, and both success and failure produce a DebitChargesResponse, built from the JSON body
 * or from the error.
 */
package com.zalmevex.apblib.debitcard.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitcard.dto.CardProxyRequest;
import com.zalmevex.apblib.debitcard.dto.DebitChargesResponse;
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

public class CardProxyValidateTask implements Callable<Void> {

    private final CardProxyRequest data ;
    /**
     * Captured at construction time from the current base URL.
     */
    private final String ACTION = APBLibApp.getCARDBaseUrl()+"api/physicalCard/v1/issuance/getCharges";
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new DebitChargesResponse(response));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new DebitChargesResponse(error));
        }
    };

    public CardProxyValidateTask(CardProxyRequest data) {

        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // A missing connection is reported through the error callback and never reaches Volley, so
        // subscribers still receive one DebitChargesResponse.
        if (!NetworkUtils.isConnected()) {
            this.mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();

        String jsonRequestData = gson.toJson(data);

        String url = ACTION;

        Request<JSONObject> mRequest = new APBRequest2(Request.Method.POST,
                url, jsonRequestData, mListener, mListener,  APBLibApp.context);
        mRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        120000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );

        // Every attempt waits 50000 ms and retry rethrows, so Volley delivers the first timeout or
        // failure to the listener instead of resending the charges request.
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
