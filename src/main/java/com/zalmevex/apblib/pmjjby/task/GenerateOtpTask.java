/*
 * Posts a GenerateOtpDto as JSON to the OTP service and reports the result as a
 * GenerateOTPResponse wrapped in a GenerateOtpEvent on the bus. The constructor stores the payload
 * and a request code; call() checks connectivity, serializes the payload and enqueues a POST whose
 * callbacks go to mListener. The request code, read when a callback fires, decides whether
 * anything is posted.
 */
package com.zalmevex.apblib.pmjjby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.pmjjby.dto.GenerateOtpDto;
import com.zalmevex.apblib.pmjjby.event.GenerateOtpEvent;
import com.zalmevex.apblib.pmjjby.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GenerateOtpTask implements Callable<Void>
{

    private static final String LOG_TAG = "GenerateOtpTask";
    /**
     * Request codes passed as aWhich. Both lead to the same event type in the listener.
     */
    public static final int REQUEST_GENERATE_PMJJBY_OTP = 100;
    public static final int REQUEST_GENERATE_APY_OTP = 101;
    private static final String BASE_URL = APBLibApp.getNobBaseIP();
    private static final String URL = BASE_URL + "v3/otp/send";
    private int which = -999;

    private GenerateOtpDto data;

    /**
     * aWhich should be one of the two REQUEST_GENERATE_* codes; with any other value neither
     * callback posts an event.
     */
    public GenerateOtpTask(GenerateOtpDto data, int aWhich)
    {
        this.data = data;
        this.which = aWhich;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>()
    {

        @Override
        public void onErrorResponse(VolleyError error)
        {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // The two cases post identical events. A code outside them ends after the log line
            // alone.
            switch (which)
            {
                case REQUEST_GENERATE_PMJJBY_OTP:
                    BusProvider.getInstance().post(new GenerateOtpEvent(new GenerateOTPResponse(error)));
                    break;
                case REQUEST_GENERATE_APY_OTP:
                    BusProvider.getInstance().post(new GenerateOtpEvent(new GenerateOTPResponse(error)));
                    break;
            }
        }

        @Override
        public void onResponse(JSONObject response)
        {
            LogUtils.errorLog(LOG_TAG, response.toString());
            switch (which)
            {
                case REQUEST_GENERATE_PMJJBY_OTP:
                    BusProvider.getInstance().post(new GenerateOtpEvent(new GenerateOTPResponse(response)));
                    break;
                case REQUEST_GENERATE_APY_OTP:
                    BusProvider.getInstance().post(new GenerateOtpEvent(new GenerateOTPResponse(response)));
                    break;
            }
        }
    };

    @Override
    public Void call() throws Exception
    {
        if (!NetworkUtils.isOnline())
        {
            // Called synchronously, so the offline event is posted on the caller's thread before
            // any request exists.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String json = new Gson().toJson(data);
        // The path comes from APBLibApp.getGenerateOTPServiceForAPY() appended to BASE_URL, and it
        // is the same for both request codes.
        Request<JSONObject> apbRequest = new APBRequest2(Request.Method.POST, BASE_URL + APBLibApp.getGenerateOTPServiceForAPY(), json, mListener, mListener, APBLibApp.context);

        // Each attempt may wait 120000 ms before timing out. The retry count and backoff
        // multiplier are Volley defaults.
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);
        return null;

    }
}
