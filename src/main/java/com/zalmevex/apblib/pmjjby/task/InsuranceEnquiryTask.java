/*
 * Fetches an insurance enquiry with a GET on a URL whose last three segments come from the
 * constructor, then posts the result as an InsuranceEnquiryResponse inside an
 * InsuranceEnquiryEvent. call() enqueues the request and returns; mListener handles both outcomes
 * later. Only the PMJJBY request code leads to a posted event.
 */
package com.zalmevex.apblib.pmjjby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.pmjjby.event.InsuranceEnquiryEvent;
import com.zalmevex.apblib.pmjjby.response.InsuranceEnquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class InsuranceEnquiryTask implements Callable<Void> {

    private static final String LOG_TAG = "InsuranceEnquiryTask";
    public static final int REQUEST_PMJJBY_INSURANCE_ENQUIRY = 100;
    public static final int REQUEST_APY_INSURANCE_ENQUIRY = 101;
    public static final int[] REQUEST_DELAY = new int[]{10 * 1000, 10 * 1000, 10 * 1000};
    private static final String BASE_URL = APBLibApp.getBaseIP();
    /**
     * Instance field, extended once per task by the constructor. BASE_URL itself is fixed when the
     * class loads.
     */
    public String URL = BASE_URL + "v1/pmjjby/enquiry/purpose";
    private int which = -999;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Only REQUEST_PMJJBY_INSURANCE_ENQUIRY posts. Any other code,
            // REQUEST_APY_INSURANCE_ENQUIRY included, ends after logging.
            switch (which) {
                case REQUEST_PMJJBY_INSURANCE_ENQUIRY:
                    BusProvider.getInstance().post(
                            new InsuranceEnquiryEvent(new InsuranceEnquiryResponse(error)));
                    break;
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            switch (which) {
                case REQUEST_PMJJBY_INSURANCE_ENQUIRY:
                    BusProvider.getInstance().post(
                            new InsuranceEnquiryEvent(new InsuranceEnquiryResponse(response)));
                    break;
            }
        }
    };

    public InsuranceEnquiryTask(String mno, String purpose, String str, int aRequestCode) {
        this.which = aRequestCode;
        // Segments are inserted verbatim, so callers must pass path-safe values. For example, mno
        // "M", purpose "P" and str "S" give BASE_URL + "v1/pmjjby/enquiry/purpose/M/P/S".
        URL = URL + "/" + mno + "/" + purpose + "/" + str;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // This goes through the same switch, so the offline error is posted only for the
            // PMJJBY code, and from the thread running call().
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String data = "";
        String json = new Gson().toJson(data);
        Request<JSONObject> apbRequest = new APBRequest2(Request.Method.GET, URL, json, mListener, mListener, null, APBLibApp.context);

        // 120 * 1000 gives a 120000 ms timeout per attempt, with Volley's default retries and
        // backoff.
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);
        return null;

    }
}
