/*
 * Fetches data for one field with a GET request on base IP + contextPath + trimmed url, and posts
 * the result on the bus. A response that has a "data" key becomes an SSANData tagged with the
 * field id. Any other response is posted as the bare JSONObject, which is a different event type,
 * so SSANData subscribers never see it. Errors and the offline case post an SSANData built from
 * the error, and call() only queues the request.
 */
package com.zalmevex.apblib.formbuilder.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.formbuilder.dto.SSANData;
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

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchSSANDataTask implements Callable<Void> {

    private static final String LOG_TAG = "FetchSSANDataTask";
    /**
     * Evaluated once when the class loads, and shared by all instances.
     */
    private static String BASE_URL =APBLibApp.getBaseIP();
    /**
     * These fields belong to each task, so every instance keeps its own values, including the
     * field id used when a response arrives.
     */
    private String mURL;
    private String contextPath;
    private String mFiledId;


    public FetchSSANDataTask
            (String fieldId, String url, String contextPath) {

        mFiledId = fieldId;
        // url must not be null, because it is trimmed here; contextPath is used as given.
        mURL = url.trim();

        this.contextPath = contextPath;
    }

    private BaseVolleyResponseListener<JSONObject> mListener
            = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SSANData(error));

        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, response.toString());

            // Only the presence of the key is checked; its content is passed to SSANData unread.
            if (response.has("data")) {

                SSANData fetchSSANData = new SSANData(mFiledId, response);
                BusProvider.getInstance().post(fetchSSANData);
            } else {

                BusProvider.getInstance().post(response);
            }
        }
    };

    @Override
    public Void call() throws Exception {

        // Offline is reported through the same error path, posted synchronously, and no request is
        // sent.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String url = BASE_URL + contextPath + mURL;
        Request<JSONObject> request = new APBRequest2
                (Request.Method.GET,
                        url, "{}", mListener, mListener, APBLibApp.context);

        // One retry after the 120000 ms timeout; with multiplier 1, Volley extends the retry's
        // timeout to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
