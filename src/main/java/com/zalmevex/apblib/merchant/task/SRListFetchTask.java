/*
 * Fetches the list of service requests from fetchDistTxnCRM.action on a background thread and
 * delivers the result as an SRListEvent on the shared bus. call() returns as soon as the request
 * is queued. The listener turns either the JSON reply or the VolleyError into an SRListResponse.
 * The offline check feeds a NotOnlineError through that same error path.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.dto.SRListRequestDTO;
import com.zalmevex.apblib.merchant.event.SRListEvent;
import com.zalmevex.apblib.merchant.response.SRListResponse;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SRListFetchTask implements Callable<Void> {

    private static final String LOG_TAG = "SRListFetchTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "fetchDistTxnCRM.action";
    private static final String URL = BASE_URL + ACTION;

    private SRListRequestDTO data;

    /**
     * One object serves as both the success and the error listener, so every outcome reaches
     * subscribers as the same SRListEvent type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            SRListResponse response = new SRListResponse(error);
            BusProvider.getInstance().post(new SRListEvent(response));
        }

        @Override
        public void onResponse(JSONObject responseJsonObject) {
            LogUtils.errorLog(LOG_TAG, "Response = " + responseJsonObject.toString());
            SRListResponse response = new SRListResponse(responseJsonObject);
            BusProvider.getInstance().post(new SRListEvent(response));
        }
    };

    public SRListFetchTask(SRListRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // When offline, the error event is posted synchronously from the calling thread and no
        // request is made.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // Fixes which columns the server returns and sorts them by entry time, newest first; these
        // values overwrite anything the caller set on the DTO.
        data.setSelectArray("id,freefield8,freefield9,freefield10,freefield12,transactionId,attachmentName,entryDateTime,userRemarks,adminRemark,status");
        data.setOrderBy("entryDateTime desc");


        Gson gson = new Gson();
        String body = gson.toJson(data);
        LogUtils.errorLog(LOG_TAG, "Body = " + body);

        APBRequest request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);
        // Same 120-second initial timeout and Volley default retry settings as the other tasks in
        // this package.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
