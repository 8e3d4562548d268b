/*
 * Runs either a bill payment or a biller-list fetch, selected by the which code, and posts the
 * outcome on the shared event bus. The constructor picks the endpoint. The four pay codes share
 * the payment action, FETCH_STATE_BILL uses the state-wise action, and the gas, water, mobile and
 * DTH fetches share the national biller action. call() checks connectivity and serializes the DTO
 * with Gson. It then queues either an APBRequest2 for payments or an APBRequest with one retry for
 * fetches. Both callbacks route on the same code to an event class, so each screen receives only
 * its own result.
 */
package com.zalmevex.apblib.utility.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.recharge.event.FetchBillerDthEvent;
import com.zalmevex.apblib.recharge.event.FetchBillerMobileEvent;
import com.zalmevex.apblib.recharge.response.FetchBillerResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.event.FetchWaterBillEvent;
import com.zalmevex.apblib.utility.event.PayBillWaterEvent;
import com.zalmevex.apblib.utility.event.RetFetchBillNationalEvent;
import com.zalmevex.apblib.utility.event.RetFetchBillStateEvent;
import com.zalmevex.apblib.utility.event.RetPayBillEEvent;
import com.zalmevex.apblib.utility.event.RetPayBillEvent;
import com.zalmevex.apblib.utility.event.RetPayBillGEvent;
import com.zalmevex.apblib.utility.response.RetFetchBillNationalResponse;
import com.zalmevex.apblib.utility.response.RetFetchBillStateResponse;
import com.zalmevex.apblib.utility.response.RetPayBillResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RetPayBillTask implements Callable<Void> {
    /**
     * Payment codes are 1001–1003 and 1009; fetch codes are 1004–1008. Any other value leaves URL
     * null, queues nothing in call() and posts no event, even when offline.
     */
    public static final int PAY_BILL = 1001, PAY_BILL_E = 1002, PAY_BILL_G = 1003, PAY_BILL_W = 1009, FETCH_STATE_BILL = 1004, FETCH_GAS_BILL = 1005, FETCH_RECHARGE_MOBILE = 1006, FETCH_RECHARGE_DTH = 1007, FETCH_WATER_BILL = 1008;
    private final String LOG_TAG = "RetPayBillTask";
    private final String BASE_URL = APBLibApp.getBaseUrl();

    private final String ACTION_PAY = "payUtilityBillCouponRet.action";
    private final String ACTION_FETCH_NATIONAL = "fetchBillers.action";
    private final String ACTION_FETCH_STATE = "fetchStatewiseBillers.action";

    /**
     * Assigned once in the constructor, because the action depends on which.
     */
    private String URL;

    private BaseVolleyResponseListener<JSONObject> mListener;
    private RetBillRequestDto data;
    private int which;

    public RetPayBillTask(RetBillRequestDto data, int which) {
        mListener = new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
                // Error responses are built without which. The success path, by contrast, passes
                // which to the response objects for the gas, mobile, DTH and water fetches.
                switch (which) {
                    case PAY_BILL:
                        BusProvider.getInstance().post(new RetPayBillEvent(new RetPayBillResponse(error)));
                        break;
                    case PAY_BILL_E:
                        BusProvider.getInstance().post(new RetPayBillEEvent(new RetPayBillResponse(error)));
                        break;
                    case PAY_BILL_G:
                        BusProvider.getInstance().post(new RetPayBillGEvent(new RetPayBillResponse(error)));
                        break;
                    case FETCH_STATE_BILL:
                        BusProvider.getInstance().post(new RetFetchBillStateEvent(new RetFetchBillStateResponse(error)));
                        break;
                    // FETCH_GAS_BILL is reported as a national-biller event. It uses the same
                    // response class as FETCH_WATER_BILL but a different event class.
                    case FETCH_GAS_BILL:
                        BusProvider.getInstance().post(new RetFetchBillNationalEvent(new RetFetchBillNationalResponse(error)));
                        break;
                    case FETCH_RECHARGE_MOBILE:
                        BusProvider.getInstance().post(new FetchBillerMobileEvent(new FetchBillerResponse(error)));
                        break;
                    case FETCH_RECHARGE_DTH:
                        BusProvider.getInstance().post(new FetchBillerDthEvent(new FetchBillerResponse(error)));
                        break;
                    case FETCH_WATER_BILL:
                        BusProvider.getInstance().post(new FetchWaterBillEvent(new RetFetchBillNationalResponse(error)));
                        break;
                    case PAY_BILL_W:
                        BusProvider.getInstance().post(new PayBillWaterEvent(new RetPayBillResponse(error)));
                        break;
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                LogUtils.errorLog(LOG_TAG, ": Response is: " + response.toString());
                // The code-to-event mapping matches the error switch, so a subscriber gets both
                // outcomes through one event type.
                switch (which) {
                    case PAY_BILL:
                        BusProvider.getInstance().post(new RetPayBillEvent(new RetPayBillResponse(response)));
                        break;
                    case PAY_BILL_E:
                        BusProvider.getInstance().post(new RetPayBillEEvent(new RetPayBillResponse(response)));
                        break;
                    case PAY_BILL_G:
                        BusProvider.getInstance().post(new RetPayBillGEvent(new RetPayBillResponse(response)));
                        break;
                    case FETCH_STATE_BILL:
                        BusProvider.getInstance().post(new RetFetchBillStateEvent(new RetFetchBillStateResponse(response)));
                        break;
                    case FETCH_GAS_BILL:
                        // The response is also given which, so one response class can be built for
                        // both gas and water fetches while carrying the code that produced it.
                        BusProvider.getInstance().post(new RetFetchBillNationalEvent(new RetFetchBillNationalResponse(response, which)));
                        break;
                    case FETCH_RECHARGE_MOBILE:
                        BusProvider.getInstance().post(new FetchBillerMobileEvent(new FetchBillerResponse(response, which)));
                        break;
                    case FETCH_RECHARGE_DTH:
                        BusProvider.getInstance().post(new FetchBillerDthEvent(new FetchBillerResponse(response, which)));
                        break;
                    case FETCH_WATER_BILL:
                        BusProvider.getInstance().post(new FetchWaterBillEvent(new RetFetchBillNationalResponse(response, which)));
                        break;
                    case PAY_BILL_W:
                        BusProvider.getInstance().post(new PayBillWaterEvent(new RetPayBillResponse(response)));
                        break;
                }
            }
        };
        this.data = data;
        this.which = which;
        // The pay codes fall through to one payment action. FETCH_RECHARGE_MOBILE and
        // FETCH_RECHARGE_DTH reach the same national action as gas and water, so only the DTO and
        // the event class tell these four apart.
        switch (which) {
            case PAY_BILL:
            case PAY_BILL_E:
            case PAY_BILL_G:
            case PAY_BILL_W:
                URL = BASE_URL + ACTION_PAY;
                break;
            case FETCH_STATE_BILL:
                URL = BASE_URL + ACTION_FETCH_STATE;
                break;
            case FETCH_RECHARGE_MOBILE:
            case FETCH_RECHARGE_DTH:
            case FETCH_GAS_BILL:
            case FETCH_WATER_BILL:
                URL = BASE_URL + ACTION_FETCH_NATIONAL;
                break;
        }
    }


    @Override
    public Void call() throws Exception {
        // When offline, the error callback runs on the caller's thread with a NotOnlineError.
        // Every known code still posts its event, and no request is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String request = gson.toJson(data);
        // This grouping must match the URL switch in the constructor. A code that sets a URL there
        // but is missing here would send nothing.
        switch (which) {
            case PAY_BILL:
            case PAY_BILL_E:
            case PAY_BILL_G:
            case PAY_BILL_W:
                APBRequest2 req1 = new APBRequest2(APBRequest2.Method.POST, URL, request, mListener, mListener, APBLibApp.context);
                // Payments use APBRequest2 with the app context. The timeout is 120 s, and a
                // payment is never resent.
                req1.setRetryPolicy(new DefaultRetryPolicy(
                        120000,
                        0,
                        1f)

                );
                APBLibApp.getInstance().addToRequestQueue(req1);
                break;
            case FETCH_STATE_BILL:
            case FETCH_GAS_BILL:
            case FETCH_RECHARGE_DTH:
            case FETCH_RECHARGE_MOBILE:
            case FETCH_WATER_BILL:
                // Fetches build APBRequest with the two boolean flags and no app context, unlike
                // the payment branch above.
                APBRequest req2 = new APBRequest(APBRequest.Method.POST, URL, request, mListener, mListener, true, false);
                // The first attempt waits 50000 ms, and the single retry waits 50000 + 50000 × 1 =
                // 100000 ms before the error callback fires.
                req2.setRetryPolicy(new DefaultRetryPolicy(
                        50000,
                        1,
                        1f)

                );
                APBLibApp.getInstance().addToRequestQueue(req2);
                break;
        }

        // Returns null on every path; results reach callers only through the bus events.
        return null;
    }
}
