/*
 * Updates a customer profile by POSTing the serialized ProfileUpdateRequestDto, and posts the
 * result on the event bus only for one request type. call() first checks connectivity and then
 * writes the current session id into the DTO. After that it serializes the DTO, sends the same id
 * as the contentId header and queues the request. The listener always logs the outcome, but it
 * posts an UpdateCustomerEvent only when the constructor was given REQUEST_UPDATE_PMJJBY_CUSTOMER.
 */
package com.zalmevex.apblib.pmjjby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.pmjjby.dto.ProfileUpdateRequestDto;
import com.zalmevex.apblib.pmjjby.event.UpdateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.UpdateCustomerResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Update customer profile task
 *
 */
public class UpdateProfileTask implements Callable<Void>{
    private static final String LOG_TAG = "UpdateProfileTask";


    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String URL = BASE_URL + "v1/pmjjby/customer/update";
    private ProfileUpdateRequestDto data;

    /**
     * Only this value makes the listener post results; any other value, such as 101, means the
     * outcome is logged and nothing else.
     */
    public static final int REQUEST_UPDATE_PMJJBY_CUSTOMER = 100;
    public static final int REQUEST_UPDATE_APY_CUSTOMER = 101;

    /**
     * The -999 default is always replaced by the constructor argument before the listener can run.
     */
    private int which = -999;

    /**
     * Update profile volley task
     *
     * @param data request body
     * @param requestType decides whether the result is posted on the bus
     */
    public UpdateProfileTask(ProfileUpdateRequestDto data, int requestType) {
        this.data = data;
        this.which = requestType;
    }
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            // With REQUEST_UPDATE_APY_CUSTOMER (101) or any value other than 100, no event is
            // posted and subscribers hear nothing.
            if(which == REQUEST_UPDATE_PMJJBY_CUSTOMER)
                BusProvider.getInstance().post(new UpdateCustomerEvent(new UpdateCustomerResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // The same type check gates errors, so failures are also silent on the bus unless the
            // type is 100.
            if(which == REQUEST_UPDATE_PMJJBY_CUSTOMER)
                BusProvider.getInstance().post(new UpdateCustomerEvent(new UpdateCustomerResponse(error)));
        }



    };

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // Offline still goes through the listener, so it is posted only for type 100, like any
            // other error.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // One session id is fetched and used twice, so the body field and the contentId header
        // always carry the same value.
        String feSessionId = Util.sessionId();
        // This sets a field on the caller's DTO, and it has to come before serialization so the id
        // ends up in the JSON body.
        data.setFeSessionId(feSessionId);

        String json = new Gson().toJson(data);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("channel", "RAPP");
        headers.put("contentId", feSessionId);

        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener, headers, APBLibApp.context);
        // Each attempt may wait 120000 ms, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
