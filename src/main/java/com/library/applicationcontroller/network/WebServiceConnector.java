/*
 * Runs one request through whichever listener it was built with. The LibServiceListener
 * constructor serves executeRetrofit, which passes the result to a HeaderResponseCallback, and the
 * WebServiceListener constructor serves executeAsync, which starts a WebServiceTask. An instance
 * built with one kind of listener holds null for the other. ApiClient creates a new connector for
 * each request with the matching listener.
 */
package com.library.applicationcontroller.network;

import android.os.AsyncTask;

import com.library.applicationcontroller.network.retrofit.HeaderResponseCallback;

import unnamed.LibServiceListener;
import unnamed.WebServiceListener;
import unnamed.WebServiceTask;

public final class WebServiceConnector<T> {

    public enum MethodType {
        /**
         * Each constant carries the HTTP verb text returned by getLabel and a numeric code.
         */
        GET(0, "GET"), POST(1, "POST"), PUT(2, "PUT"), DELETE(3, "DELETE");
        int code;
        String label;

        MethodType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return this.label;
        }
    }

    private AsyncTask<ServiceRequest, Void, ServiceRequest> asyncTask;
    private WebServiceListener callback;
    private LibServiceListener retrofitListener;

    public WebServiceConnector(WebServiceListener callback) {
        this.callback = callback;
    }

    /**
     * Uses only retrofitListener, so the instance must come from the LibServiceListener
     * constructor.
     */
    public void executeRetrofit(ServiceResult result) {
        HeaderResponseCallback headerResponseCallback = new HeaderResponseCallback(retrofitListener);
        headerResponseCallback.execute(result);
    }

    public WebServiceConnector(LibServiceListener listener) {
        this.retrofitListener = listener;
    }

    public void executeAsync(ServiceRequest request, int connectTimeout, int readTimeout) {
        // Runs on the shared thread-pool executor, so several requests can proceed at once instead
        // of queuing on AsyncTask's serial default; the started task is kept in asyncTask.
        asyncTask = new WebServiceTask(callback, connectTimeout, readTimeout).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }
}
