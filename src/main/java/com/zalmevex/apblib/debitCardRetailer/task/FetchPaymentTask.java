/*
 * Sends a retailer bulk card order as a JSON POST and reports the outcome as a PaymentResponce
 * event on the shared bus. call() first checks connectivity. When offline it posts an error event
 * at once on the calling thread; otherwise it queues a Volley request whose result reaches
 * mListener, which wraps the JSON or the error. call() always returns null, so callers learn the
 * result only from the bus.
 */
package com.zalmevex.apblib.debitCardRetailer.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.DebitRequestPayment;
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentResponce;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchPaymentTask implements Callable<Void> {

    /**
     * Static, so the card base URL is read once when the class loads; a base URL changed later is
     * not seen by new tasks.
     */
    private static final String BASE_URL = APBLibApp.getCARDBaseUrl();
    private final String ACTION = BASE_URL + "api/physicalCard/v1/retailer/order/bulk";
    private final DebitRequestPayment data;

    public FetchPaymentTask(DebitRequestPayment data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new PaymentResponce(response));
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            BusProvider.getInstance().post(new PaymentResponce(e));
        }
    };


    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isConnected()) {
            // NotOnlineError goes through the same listener as a network failure, so subscribers
            // handle both cases alike.
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            Gson gson = new Gson();
            String lang = gson.toJson(data);
            Request<JSONObject> request = new APBRequest2(
                    APBRequest2.Method.POST,
                    ACTION,
                    lang,
                    mListener,
                    mListener, APBLibApp.context);

            // Volley's DefaultRetryPolicy here means a 50000 ms timeout and one retry; with
            // multiplier 1.0 the retry waits 50000 + 50000 × 1.0 = 100000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
