/*
 * Sends a string map as a JSON POST body and reports the outcome on the event bus, not through the
 * return value. When offline, call() passes a NotOnlineError straight to the shared listener.
 * Otherwise it serializes the map with Gson, builds a request to getUrl() with that listener
 * handling both success and failure, and queues it. Either way, subscribers receive a Form built
 * from the reply or from the error.
 */
package com.zalmevex.apblib.formbuilder.task;

import com.zalmevex.apblib.APBLibApp;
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

public class PostFormDataTask implements Callable<Void> {

    private static final String LOG_TAG = "PostFormDataTask";
    private HashMap<String, String> data;

    private String URL;
    private String contextPath;

    /**
     * url must be non-null because it is trimmed here; contextPath is kept as given.
     */
    public PostFormDataTask(String url, HashMap<String, String> data, String contextPath) {
        this.data = data;
        URL = url.trim();
        this.contextPath = contextPath;
    }

    @Override
    public Void call() throws Exception {
        if(!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
        }
        else {
            String payLoadString = new Gson().toJson(data);
            Request<JSONObject> requestPostForm = new APBRequest2(
                    Request.Method.POST,
                    getUrl(),
                    payLoadString,
                    mListener,
                    mListener,
                    APBLibApp.context);
            // Initial timeout of 120000 ms, at most one retry, backoff multiplier 1.0.
            requestPostForm.setRetryPolicy(new DefaultRetryPolicy(120000,
                    1,
                    1.0F));
            APBLibApp.getInstance().addToRequestQueue(requestPostForm);
        }
        return null;
    }

    /**
     * Shared by the offline branch and both request callbacks, so every outcome reaches
     * subscribers through the same bus post.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.toString());
            BusProvider.getInstance().post(new Form(error));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            Form form = new Form(response);
            // Marks the reply as not submitted and tags it with the same value as
            // FormConstants.FORM.
            form.setSubmitted(false);
            form.setType("form");
            BusProvider.getInstance().post(form);
        }
    };

    /**
     * Plain concatenation with no separators added: parts "A/", "B/" and "c" give "A/B/c".
     */
    public String getUrl() {
        return APBLibApp.getBaseIP() + contextPath+ URL;
    }
}
