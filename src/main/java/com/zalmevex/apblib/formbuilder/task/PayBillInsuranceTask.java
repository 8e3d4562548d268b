/*
 * Sends a bill payment as a JSON POST to BASE_URL + URL and posts the outcome on the bus. The body
 * is the field map or the request DTO, whichever constructor was used. `which` picks the event:
 * PAY_DIRECT (100) posts BillPayDEvent and PAY_THROUGH_SUMMARY (200) posts BillPaySEvent, on both
 * success and error. Any other value posts nothing. Both `which` and URL are static, so each
 * constructor sets them for the whole class, and the listener and getUrl read whatever value the
 * class holds when they run.
 */
package com.zalmevex.apblib.formbuilder.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.InsurancePayBillRequestDTO;
import com.zalmevex.apblib.event.BillPayDEvent;
import com.zalmevex.apblib.event.BillPaySEvent;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class PayBillInsuranceTask implements Callable<Void> {

    public static final int PAY_DIRECT = 100;
    public static final int PAY_THROUGH_SUMMARY = 200;
    /**
     * Static and assigned by both constructors; the listener reads it when the response arrives,
     * not when the task is built.
     */
    public static int which;
    public static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String LOG_TAG = "PayBillInsuranceTask";
    /**
     * Static and trimmed on assignment; getUrl reads the class-wide value when call() runs.
     */
    private static String URL;
    private HashMap<String, String> data;
    private InsurancePayBillRequestDTO billDTO;

    public PayBillInsuranceTask(String url, HashMap<String, String> fieldValues, int whichCall) {

        data = fieldValues;
        URL = url.trim();
        which = whichCall;
    }

    public PayBillInsuranceTask(String url, InsurancePayBillRequestDTO billDTO, int whichCall) {
        URL = url.trim();
        which = whichCall;
        this.billDTO = billDTO;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, error.toString());

            // A which value other than the two constants matches no case, so the error is only
            // logged.
            switch (which) {

                case PAY_DIRECT:

                    BusProvider.getInstance().post(new BillPayDEvent(error.toString()));
                    break;

                case PAY_THROUGH_SUMMARY:
                    BusProvider.getInstance().post(new BillPaySEvent(error.toString()));
                    break;
            }
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, response.toString());

            // Built on every success; the direct path posts this Form, while the summary path
            // builds its own Form from the same response.
            Form form = new Form(response);

            switch (which) {

                case PAY_DIRECT:

                    BusProvider.getInstance().post(new BillPayDEvent(form));
                    break;

                case PAY_THROUGH_SUMMARY:
                    BusProvider.getInstance().post(new BillPaySEvent(new Form(response)));
                    break;
            }

        }
    };

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String requestParam;
        // The map constructor leaves billDTO null, so its map is sent; the DTO constructor leaves
        // data null. For example, a map {amount=100} becomes {"amount":"100"}.
        if (billDTO == null) {

            requestParam = gson.toJson(data);
        } else {

            requestParam = gson.toJson(billDTO);
        }
        Request<JSONObject> request = new APBRequest2
                (Request.Method.POST,
                        getUrl(), requestParam, mListener, mListener, APBLibApp.context);

        // 120 s, and a payment is never resent.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Unlike the fetch tasks, no context path is inserted; the trimmed url is appended directly to
     * the base IP.
     */
    public String getUrl() {

        return BASE_URL + URL;
    }
}
