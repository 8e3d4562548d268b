/*
 * Sends one of two TDS requests, emailing a report or downloading one, chosen by the code passed
 * to the constructor. The code decides both the request that call() builds and the event the
 * listener posts, so it must match the DTO that was supplied. Offline, the listener receives a
 * NotOnlineError directly. Otherwise the chosen DTO is serialised with Gson and POSTed to BASE_URL
 * plus the action. A mail result arrives as a RetailerTDSMailEvent carrying a MetaResponse, and a
 * download result as a RetailerTDSDownloadEvent carrying a TDSReportDownloadResponse.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.dto.RetailerTDSDownloadDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerTDSMailRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.RetailerTDSDownloadEvent;
import com.garnerex.retailer.feature.myinfo.event.RetailerTDSMailEvent;
import com.garnerex.retailer.feature.myinfo.response.TDSReportDownloadResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RetailerTDSTask implements Callable<Void> {

    /**
     * Callers pass one of these constants as the code. Each value selects the action and payload
     * in call() and the event type in the listener.
     */
    public static final int TDS_MAIL_CODE = 1002;
    public static final int TDS_DOWNLOAD_CODE = 1001;

    private static final String LOG_TAG = "RetailerTDSTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private RetailerTDSMailRequestDTO mailData;
    private RetailerTDSDownloadDTO downloadData;
    /**
     * Read by both call() and the listener callbacks. A value matching neither constant posts no
     * event at all.
     */
    private int code;
    /**
     * Static, so every instance shares them. call() keeps its action and URL in local
     * variables instead.
     */
    private static String ACTION;
    private static String URL;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Picks the event type from code, so a mail request reports through
            // RetailerTDSMailEvent even when the failure is NotOnlineError.
            if (code == TDS_MAIL_CODE) {
                BusProvider.getInstance().post(new RetailerTDSMailEvent(new MetaResponse(error)));
            } else if (code == TDS_DOWNLOAD_CODE) {
                BusProvider.getInstance().post(new RetailerTDSDownloadEvent(new TDSReportDownloadResponse(error)));
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            LogUtils.errorLog(LOG_TAG, "RetailerTDSTask");
            if (code == TDS_MAIL_CODE) {
                BusProvider.getInstance().post(new RetailerTDSMailEvent(new MetaResponse(response)));
            } else if (code == TDS_DOWNLOAD_CODE) {
                BusProvider.getInstance().post(new RetailerTDSDownloadEvent(new TDSReportDownloadResponse(response)));
            }
        }
    };

    /**
     * Only downloadData is set here and mailData stays null, so code should be TDS_DOWNLOAD_CODE
     * for call() to serialise this DTO.
     */
    public RetailerTDSTask(RetailerTDSDownloadDTO downloadData, int code) {
        this.downloadData = downloadData;
        this.code = code;
    }

    /**
     * Sets mailData only, so code should be TDS_MAIL_CODE. Otherwise call() serialises the unset
     * download DTO.
     */
    public RetailerTDSTask(RetailerTDSMailRequestDTO mailData, int code) {
        this.mailData = mailData;
        this.code = code;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String data = null;
        String action = null;
        Gson gson = new Gson();
        // Maps code to action and payload. For example, TDS_MAIL_CODE (1002) gives action
        // "sendEmail" and the mail DTO as JSON, so the URL is BASE_URL + "sendEmail". 1001 gives
        // "tds" with the download DTO.
        switch (code) {
            case TDS_MAIL_CODE:
                action = "sendEmail";
                data = gson.toJson(mailData);
                break;
            case TDS_DOWNLOAD_CODE:
                action = "tds";
                data = gson.toJson(downloadData);
                break;
        }
        // Built on every call, unlike the single fixed URL in the other tasks, because the action
        // depends on code.
        String url = BASE_URL + action;
        Request<JSONObject> request = new APBRequest(Request.Method.POST, url, data, mListener, mListener, true, false);
        // 120,000 ms first timeout and one retry at 240,000 ms (multiplier 1 doubles it), so about
        // six minutes in the worst case.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(120 * 1000, 1, 1);
        request.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
