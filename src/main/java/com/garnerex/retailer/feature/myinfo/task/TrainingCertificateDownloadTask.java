/*
 * Requests a training certificate for the DTO supplied at construction and reports the outcome as
 * a CertificateDownloadEvent on the shared bus. call() first checks connectivity. If offline, it
 * feeds a NotOnlineError to the listener itself, so subscribers handle that the same way as a
 * server error. Otherwise it serialises the DTO with Gson and queues a POST to the
 * certificate-download action. The listener wraps the JSON reply or the VolleyError in a
 * CertificateDownloadResponse before posting. Because call() returns right after queueing, the bus
 * is the only way to receive the result.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.dto.TrainingCertificateDownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.CertificateDownloadEvent;
import com.garnerex.retailer.feature.myinfo.response.CertificateDownloadResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TrainingCertificateDownloadTask implements Callable<Void> {

    private static final String LOG_TAG = "CertificateDownloadTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "downloadTrainingCertificate.action";
    /**
     * Fixed once when the class initialises, using whatever base URL the library returns at that
     * point.
     */
    private static final String URL = BASE_URL + ACTION;
    private TrainingCertificateDownloadRequestDTO data;

    /**
     * One listener handles both completion paths of the request, and each path posts a single
     * event.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CertificateDownloadEvent(new CertificateDownloadResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CertificateDownloadEvent(new CertificateDownloadResponse(response)));
        }
    };

    public TrainingCertificateDownloadTask(TrainingCertificateDownloadRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // Without a connection, no request is built. The error event is posted synchronously from
        // the thread that invoked call().
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        // The local variable shadows the field, hence this.data.
        String data = gson.toJson(this.data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, data, mListener, mListener, true, false);
        // The first attempt waits 120,000 ms. One retry follows with 120,000 + 120,000 × 1 =
        // 240,000 ms, so the error callback can take about six minutes.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(120 * 1000, 1, 1);
        request.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
