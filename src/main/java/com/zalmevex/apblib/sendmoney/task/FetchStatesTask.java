package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.FetchStatesRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchBankEvent;
import com.zalmevex.apblib.sendmoney.event.FetchStatesEvent;
import com.zalmevex.apblib.sendmoney.response.FetchStatesResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * This class handles states or bank detail fetching
 */

public class FetchStatesTask implements Callable<Void> {


    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String LOG_TAG = FetchStatesTask.class.getSimpleName();

    /**
     * Set in the constructor before URL, which is derived from it. Reversing that order would
     * build URL from the empty string.
     */
    private String ACTION = "";
    private final String URL;

    /**
     * Volley request listener
     * <p/>
     * {@link BaseVolleyResponseListener}
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        // isBankAction is read only when a callback fires, after the constructor has set it, even
        // though this listener is created before the constructor body runs.
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            //Based on the type of call either fetch states or bank event is published.
            if (isBankAction) {
                BusProvider.getInstance().post(new FetchBankEvent(new FetchStatesResponse(error)));
            } else {
                BusProvider.getInstance().post(new FetchStatesEvent(new FetchStatesResponse(error)));
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());

            //Based on the type of call either fetch states or bank event is published.
            if (isBankAction) {
                BusProvider.getInstance().post(new FetchBankEvent(new FetchStatesResponse(response)));
            } else {
                BusProvider.getInstance().post(new FetchStatesEvent(new FetchStatesResponse(response)));
            }
        }
    };

    private FetchStatesRequestDTO data;
    /**
     * Chooses both the endpoint and the event type, so each outcome, offline error included, goes
     * to either FetchBankEvent or FetchStatesEvent subscribers.
     */
    private boolean isBankAction;

    /**
     * @param data         Data holding request info
     * @param isBankAction True if the call is for fetching bank else False
     */
    public FetchStatesTask(FetchStatesRequestDTO data, boolean isBankAction) {
        this.data = data;
        this.isBankAction = isBankAction;

        //If bank action then set action as Bank else Set action as States
        if (isBankAction) {
            this.ACTION = "fetchBanks.action";
        } else {
            this.ACTION = "fetchStates.action";
        }
        // For example, true gives BASE_URL + "fetchBanks.action". The field is final, so it is
        // fixed per instance.
        URL = BASE_URL + ACTION;
    }


    @Override
    public Void call() throws Exception {

        // Offline errors also follow isBankAction, since they go through the same listener.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String payload = gson.toJson(data);
        APBRequest jsonRequest = new APBRequest(Request.Method.POST, URL,
                payload, mListener, mListener, true,false);

        int socketTimeout = 120000;
        // The first attempt waits 120 s, then one retry waits 240 s.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);

        jsonRequest.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(jsonRequest);
        return null;
    }

}
