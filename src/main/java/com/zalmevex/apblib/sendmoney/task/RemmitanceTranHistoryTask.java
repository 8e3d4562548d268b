/*
 * Fetches the remittance transaction log for a PendingListRequestDto and delivers it as a
 * RemmitanceHistoryEvent on the bus. call() serialises the DTO, queues an APBRequest POST to the
 * log action and returns at once; the result comes later through the shared listener. With no
 * connection the listener gets a NotOnlineError straight away, so subscribers see a
 * RemmitanceHistoryResponse built from an error instead.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.event.RemmitanceHistoryEvent;
import com.zalmevex.apblib.sendmoney.response.RemmitanceHistoryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RemmitanceTranHistoryTask implements Callable<Void> {

    private static final String LOG_TAG = "RemmitanceTranHistoryTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "fetchVoltTxnLog.action";
    private static final String URL = BASE_URL +ACTION;

    private PendingListRequestDto data;

    public RemmitanceTranHistoryTask(PendingListRequestDto data){
        this.data = data;
    }

    /**
     * Unlike the other tasks here, this listener logs the error with toString(), which includes
     * the error class name even when the message is null, and it prefixes both log lines with
     * Error or Response.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = "+error.toString());
            BusProvider.getInstance().post(
                    new RemmitanceHistoryEvent(
                            new RemmitanceHistoryResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = "+response.toString());
            BusProvider.getInstance().post(
                    new RemmitanceHistoryEvent(
                            new RemmitanceHistoryResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (NetworkUtils.isOnline()) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            APBRequest request = new APBRequest(Request.Method.POST, URL, json, mListener, mListener, true, false);
            // Each attempt may take 120000 ms and Volley's default retry count applies, so a slow
            // fetch may be sent more than once before onErrorResponse fires.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        } else {
            mListener.onErrorResponse(new NotOnlineError());
        }
        return null;
    }
}
