/*
 * Fetches a form definition by id with a GET request and posts the result on the bus as a Form, on
 * success and on failure alike. A successful form is marked as not submitted and given the type
 * "form" before posting. A failure, or having no connection, posts a Form built from the error.
 * call() only queues the request and returns null.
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

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchFormDataTask implements Callable<Void> {


    private static final String LOG_TAG = "FetchFormDataTask";
    /**
     * Read once at class initialisation; every instance shares this prefix.
     */
    private static final String BASE_URL =APBLibApp.getBaseIP();
    /**
     * Per instance, so getUrl uses the id and path given to this task's constructor, even when
     * other tasks are constructed later.
     */
    private String formId;
    private String contextPath;

    public FetchFormDataTask(String formId, String ctxPath) {
        this.formId = formId;
        this.contextPath = ctxPath;
    }

    private BaseVolleyResponseListener<JSONObject> mListener
            = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, error.toString());

            Form form = new Form(error);
            BusProvider.getInstance().post(form);

        }

        @Override
        public void onResponse(JSONObject response) {

            Form form = new Form(response);

            //New Form Only
            form.setSubmitted(false);
            form.setType("form");
            BusProvider.getInstance().post(form);
        }
    };

    @Override
    public Void call() throws Exception {

        // When offline, the error Form is posted at once on the calling thread and nothing is
        // queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        Request<JSONObject> request = new APBRequest2
                (Request.Method.GET,
                        getUrl(), "{}", mListener, mListener, APBLibApp.context);

        // 120 s timeout with one retry; with multiplier 1 the retry gets 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;

    }

    /**
     * For example, contextPath "/cms" and formId "12" give BASE_URL + "/cms/forms/12"; a null part
     * is appended as the text "null".
     */
    public String getUrl() {
        return BASE_URL + contextPath + "/forms/" + formId;
    }
}
