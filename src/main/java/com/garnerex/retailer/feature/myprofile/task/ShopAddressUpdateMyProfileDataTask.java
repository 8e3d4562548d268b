/*
 * Submits a shop-address change as a JSON POST to the shared retailer-update endpoint, with the
 * outcome going only to the event bus. Before queueing, call checks connectivity; when offline it
 * routes a NotOnlineError through the listener's error path and stops. When online, the headers
 * carry the session id twice, the stored access token and the channel, and the DTO is written to
 * JSON by Gson. On reply or failure, the listener posts MyProfileShopAddressUpdateDetailsEvent
 * around a MyProfileShopAddressUpdateDetailsResponse built from the JSONObject or the VolleyError.
 */
package com.garnerex.retailer.feature.myprofile.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myprofile.event.MyProfileShopAddressUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileShopAddressRequestDto;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileShopAddressUpdateDetailsResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * POSTs the shop-address update to update-retailer-details, the endpoint the other profile updates use,
 * and posts MyProfileShopAddressUpdateDetailsEvent on both outcomes.
 */
public class ShopAddressUpdateMyProfileDataTask implements Callable<Void> {
    /**
     * Static initializer: the base value is captured when the class loads and never re-read.
     */
    private static final String BASE_URL = APBLibApp.getMyProfileBaseIP();
    private static final String ACTION = "ret/api/v1/retailers/update-retailer-details";
    private static final String URL = BASE_URL + ACTION;

    private static final String LOG_TAG = "ShopAddressUpdateMyProfileDataTask";
    /**
     * Not copied; Gson reads its current fields when call runs.
     */
    private MyProfileShopAddressRequestDto data;

    public ShopAddressUpdateMyProfileDataTask(MyProfileShopAddressRequestDto data) {
        this.data = data;
    }

    /**
     * The request receives this object for both its success and error callbacks.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
            BusProvider.getInstance()
                    .post(new MyProfileShopAddressUpdateDetailsEvent(
                            new MyProfileShopAddressUpdateDetailsResponse(e)));
        }

        @Override
        public void onResponse(JSONObject response) {
            // Success is logged with the error-level logger too.
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance()
                    .post(new MyProfileShopAddressUpdateDetailsEvent(
                            new MyProfileShopAddressUpdateDetailsResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Subscribers see an offline device as an ordinary failure carrying NotOnlineError.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // contentId and feSessionId share one session id value.
        headers.put("contentId", Util.sessionId());
        headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        headers.put("feSessionId", Util.sessionId());
        headers.put("channel", "RAPP");
        final String requestBody = new Gson().toJson(data);
        APBRequest2 request2 = new APBRequest2(Request.Method.POST, URL, requestBody, mListener, mListener, headers, false, APBLibApp.context);
        // Volley retry policy: 50 s timeout, one retry whose timeout doubles to 100 s under
        // multiplier 1, so roughly 150 s worst case.
        request2.setRetryPolicy(new DefaultRetryPolicy(50000, 1, (float) 1.0));
        APBLibApp.getInstance().addToRequestQueue(request2);
        return null;
    }
}
