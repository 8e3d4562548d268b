/*
 * Sends the favourites request as a JSON POST through the shared Volley queue and reports the
 * outcome only by posting a FetchFavouriteDataEvent on the bus. call() checks connectivity,
 * serialises the DTO with Gson, builds the request with mListener as both success and error
 * listener, sets a retry policy and enqueues the request. It then returns null at once, so callers
 * get nothing from call() itself and must subscribe to the event instead.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchFavouriteDataEvent;
import com.zalmevex.apblib.sendmoney.response.FetchFavouritesDataResponse;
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
 * This class fetches favourites data and posts the result on the bus
 */
public class FetchFavouriteDataTask implements Callable<Void> {

    private static final String LOG_TAG = FetchFavouriteDataTask.class.getSimpleName();

    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "fetchFavoritesData.action";
    /**
     * Built once when the class is loaded, so a base URL changed in APBLibApp afterwards is not
     * picked up by this task.
     */
    private static final String URL = BASE_URL + ACTION;

    /**
     * Volley request listener
     * <p/>
     * {@link BaseVolleyResponseListener}
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // The offline path in call() also ends here, so subscribers see a NotOnlineError
            // through the same event as a network failure.
            BusProvider.getInstance().post(new FetchFavouriteDataEvent(new FetchFavouritesDataResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchFavouriteDataEvent(new FetchFavouritesDataResponse(response)));
        }
    };

    private FetchFavouritesRequestDTO data;

    public FetchFavouriteDataTask(FetchFavouritesRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // Reported on the thread running call(), and no request is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String payload = gson.toJson(data);
        APBRequest jsonRequest = new APBRequest(Request.Method.POST, URL,
                payload, mListener, mListener, true,false);

        int socketTimeout = 120000;
        // The first attempt waits 120000 ms; one retry with multiplier 1 grows that to 120000 +
        // 120000 × 1 = 240000 ms, so this POST can reach the server twice.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);

        jsonRequest.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(jsonRequest);
        return null;
    }

}
