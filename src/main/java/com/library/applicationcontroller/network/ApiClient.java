/*
 * Builds request objects from a URL, parameters, optional bodies and a response type, and hands
 * each to one of three paths. A plain GET goes to TncResponseCallback, the form and string-body
 * calls go through WebServiceConnector.executeRetrofit, and the async calls run a WebServiceTask
 * on the AsyncTask thread pool. Timeouts and the debug flag are instance state read at build time,
 * so a setter affects only requests made after it. For the form and string-body paths, null map
 * values are replaced with empty strings first.
 */
package com.library.applicationcontroller.network;

import java.util.HashMap;
import java.util.Map;

import com.library.applicationcontroller.network.retrofit.TncResponseCallback;

import unnamed.LibServiceListener;
import unnamed.ResponseCallback;
import unnamed.ResponseParser;
import unnamed.WebServiceListener;

public class ApiClient {

    /**
     * These defaults are copied into each request at build time; the units are whatever the
     * executing task applies.
     */
    private int connectTimeout = 30;
    private int readTimeout = 60;
    private boolean debugEnabled;

    private void sendRetrofitRequest(ServiceResult serviceResult, LibServiceListener listener) {
        TncResponseCallback tncResponseCallback = new TncResponseCallback(listener);
        tncResponseCallback.execute(serviceResult);
    }

    private void sendAsyncRequest(ServiceRequest serviceRequest, WebServiceListener listener) {
        WebServiceConnector connector = new WebServiceConnector(listener);
        // The debug flag is what sets the request's async field.
        serviceRequest.setAsync(debugEnabled);
        connector.executeAsync(serviceRequest, connectTimeout, readTimeout);
    }

    private void sendConnectorRequest(ServiceResult result, LibServiceListener listener) {
        WebServiceConnector connector = new WebServiceConnector(listener);
        // Here the debug flag sets the result's completed field.
        result.setCompleted(debugEnabled);
        connector.executeRetrofit(result);
    }

    /**
     * Changes the caller's map in place and returns the same map: {a=null, b=x} becomes {a=, b=x},
     * and a null map stays null.
     */
    private HashMap<String, String> replaceNullValues(HashMap<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> pair : params.entrySet()) {
                if (pair.getValue() == null) {
                    pair.setValue("");
                }
            }
        }
        return params;
    }

    public ApiClient() {

    }


    /**
     * Always sends an empty parameter map and no body, on the TncResponseCallback path rather than
     * the connector.
     */
    public void get(LibServiceListener listener, String url, Class responseType) {
        HashMap<String, String> params = new HashMap<>();
        ServiceResult result = new ServiceResult<>(url, WebServiceConnector.MethodType.GET, params, responseType, connectTimeout, readTimeout);
        sendRetrofitRequest(result, listener);
    }



    public void getWithBody(LibServiceListener listener, String url, HashMap<String, String> parms, HashMap<String, String> fields, ResponseCallback body, Class responseType) {
        parms = replaceNullValues(parms);
        fields = replaceNullValues(fields);
        ServiceResult result = new ServiceResult<>(url, WebServiceConnector.MethodType.GET, parms, fields, body, responseType, connectTimeout, readTimeout);
        sendConnectorRequest(result, listener);
    }

    /**
     * A null parameter map becomes an empty one, but null headers and null values inside params
     * are passed on as they are.
     */
    public void getAsyncFull(WebServiceListener listener, String url, String body, HashMap<String, String> headers, HashMap<String, String> params, Class responseType, ResponseParser parser) {
        if (params == null) {
            params = new HashMap<>();
        }
        ServiceRequest request = new ServiceRequest<>(url, params, headers, body, responseType, WebServiceConnector.MethodType.GET, parser);
        sendAsyncRequest(request, listener);
    }

    /**
     * Only the parameter values are cleaned; the string body is stored as the result's body text.
     */
    public void postWithStringBody(LibServiceListener listener, String url, HashMap<String, String> parms, String fields, ResponseCallback body, Class responseType) {
        parms = replaceNullValues(parms);
        ServiceResult result = new ServiceResult<>(url, WebServiceConnector.MethodType.POST, parms, fields, body, responseType, connectTimeout, readTimeout);
        sendConnectorRequest(result, listener);
    }



    public void postWithBody(LibServiceListener listener, String url, HashMap<String, String> parms, HashMap<String, String> fields, ResponseCallback body, Class responseType) {
        parms = replaceNullValues(parms);
        fields = replaceNullValues(fields);
        ServiceResult result = new ServiceResult<>(url, WebServiceConnector.MethodType.POST, parms, fields, body, responseType, connectTimeout, readTimeout);
        sendConnectorRequest(result, listener);
    }

    public void postAsyncFull(WebServiceListener listener, String url, String body, HashMap<String, String> headers, HashMap<String, String> params, Class responseType, ResponseParser parser) {
        if (params == null) {
            params = new HashMap<>();
        }
        ServiceRequest request = new ServiceRequest<>(url, params, headers, body, responseType, WebServiceConnector.MethodType.POST, parser);
        sendAsyncRequest(request, listener);
    }

    /**
     * Shorthand with no headers and no body.
     */
    public void getAsync(WebServiceListener listener, String url, HashMap<String, String> params, Class responseType, ResponseParser parser) {
        getAsyncFull(listener, url, null, null, params, responseType, parser);
    }

    /**
     * Shorthand with no headers.
     */
    public void postAsync(WebServiceListener listener, String url, String body, HashMap<String, String> params, Class responseType, ResponseParser parser) {
        postAsyncFull(listener, url, body, null, params, responseType, parser);
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setDebugEnabled(boolean isDebug) {
        this.debugEnabled = isDebug;
    }
}
