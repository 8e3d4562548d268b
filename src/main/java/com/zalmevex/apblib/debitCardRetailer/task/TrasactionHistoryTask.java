/*
 * Requests one page of customer card orders with a GET and posts the result as an
 * OrderResponseDetail on the bus. The constructor builds the paged URL. call() checks
 * connectivity, then either posts an offline error straight away or queues a Volley request tagged
 * with an Android channel header. mListener wraps the JSON or error for subscribers.
 */
package com.zalmevex.apblib.debitCardRetailer.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitCardRetailer.dto.OrderResponseDetail;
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
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TrasactionHistoryTask implements Callable<Void> {

    /**
     * Instance field initializers run before the constructor body, so ACTION is already set when
     * URL is built from it.
     */
    private final String ACTION = APBLibApp.getCARDBaseUrl()+"api/physicalCard/v1/issuance/customer/orders";
    private String URL = "";

    public TrasactionHistoryTask(Integer pageNumber,Integer pageSize) {
        // Plain concatenation: (2, 10) gives "...orders?pageNumber=2&pageSize=10", and a null
        // argument becomes the text "null".
        URL = ACTION + "?pageNumber="+pageNumber+"&pageSize="+pageSize;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new OrderResponseDetail(response));
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            BusProvider.getInstance().post(new OrderResponseDetail(e));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isConnected()) {
            mListener.onErrorResponse(new NotOnlineError());
        } else {

            Gson gson = new Gson();

            Map<String, String> headerValues = new HashMap<String, String>();
            headerValues.put("X-Access-Channel", "ANDROID");

            Request<JSONObject> request = new APBRequest2(
                    APBRequest2.Method.GET,
                    URL,
                    null,
                    mListener,
                    mListener, headerValues, APBLibApp.context);

            // 50000 ms timeout and one retry, whose timeout grows to 100000 ms under the 1.0
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
