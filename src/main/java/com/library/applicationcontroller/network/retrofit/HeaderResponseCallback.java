/*
 * Sends one request described by a ServiceResult through Retrofit and reports the outcome to a
 * LibServiceListener. execute stores the request in a field, picks a GET or POST call from the
 * method and form fields, and enqueues this object as the callback, so onFailure and onResponse
 * later read and update that same request; an instance serves one request at a time and execute
 * must run first. A transport failure is reported directly, while a response is read on an
 * AsyncTask background thread that copies headers and status, passes the body text to the request
 * body's processResponse, and reports from onPostExecute.
 */
package com.library.applicationcontroller.network.retrofit;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.library.applicationcontroller.network.ServiceResult;

import unnamed.ErrorCodes;
import unnamed.LibServiceListener;
import unnamed.Log2;

public class HeaderResponseCallback implements Callback<ResponseBody> {

    private ServiceResult request;
    private LibServiceListener listener;


    public HeaderResponseCallback(LibServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the request failed in place, with the throwable's message, and returns the same
     * object.
     */
    private ServiceResult applyError(ServiceResult request, int statusCode, Throwable error) {
        request.setSuccess(false);
        request.setStatusCode(statusCode);
        request.setMessage(error.getMessage());
        request.setError(error);
        return request;
    }

    /**
     * Picks the listener callback only from isSuccess, so whatever set that flag decides which
     * branch runs.
     */
    private void notifyResult(ServiceResult request) {
        if (request.isSuccess())
            listener.onLibServiceSuccess(request.getStatusCode(), request.getData());
        else
            listener.onLibServiceFailed(request.getStatusCode(), request.getMessage(), request.getResponseType(), request.getData(), request.getError());
    }

    public void execute(ServiceResult request) {
        this.request = request;
        ApiClient apiClient = ApiClient.create(request.getConnectTimeout(), request.getReadTimeout());
        Call<ResponseBody> call = null;
        // getParams is sent as the header map in every branch; for a method other than GET or POST
        // no call is made and the listener is never told.
        switch (request.getMethod()) {
            case GET:
                // A non-null form map, even an empty one, becomes the query string of the GET.
                if (request.getFormFields() != null)
                    call = apiClient.getService().getWithQuery(request.getUrl(), request.getParams(), request.getFormFields());
                else
                    call = apiClient.getService().getWithHeaders(request.getUrl(), request.getParams());
                break;
            case POST:
                // POST uses form encoding only with at least one field; a null or empty map sends
                // the raw body text instead.
                if (request.getFormFields() != null && request.getFormFields().size() > 0)
                    call = apiClient.getService().postForm(request.getUrl(), request.getParams(), request.getFormFields());
                else
                    call = apiClient.getService().postBody(request.getUrl(), request.getParams(), request.getBodyText());
                break;
        }
        if (call != null)
            call.enqueue(this);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log2.debug2("AndroidUtils", "Retrofit Failure: " + t);
        // No HTTP response exists here, so the status code comes from ErrorCodes.resolveCode.
        request = applyError(request, ErrorCodes.resolveCode(t), t);
        notifyResult(request);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        new AsyncTask<Response, Integer, ServiceResult>() {
            @Override
            protected ServiceResult doInBackground(Response... responses) {
                try {
                    String responseBody = "";
                    HashMap<String, String> headerMap = new HashMap<>();
                    Headers h = responses[0].headers();
                    Map<String, List<String>> m = h.toMultimap();
                    // keep the last value of each header
                    for (Map.Entry<String, List<String>> entry : m.entrySet()) {
                        // Example: a header sent twice with values a then b is stored as b, since
                        // each name takes the element at size minus one.
                        headerMap.put(entry.getKey(), entry.getValue().get(entry.getValue().size() - 1));
                    }
                    request.setResponseHeaders(headerMap);
                    Log2.debug2("AndroidUtils", "Header Signature (Direct): " + responses[0].headers().get("signature"));
                    Log2.debug2("AndroidUtils", "Header Signature: " + headerMap.get("signature"));
                    int statusCode = responses[0].code();
                    // A non-2xx response still gets its error body text read and then processed
                    // the same way as a success body.
                    if (responses[0].isSuccessful()) {
                        ResponseBody body = (ResponseBody) responses[0].body();
                        responseBody = body != null ? body.string() : "";
                    } else {
                        responseBody = responses[0].errorBody().string();
                    }
                    Log2.debug2("AndroidUtils", "Retrofit Resp: " + responseBody);

                    request.setStatusCode(statusCode);
                    // Only headers and status are set here before the body text and the request go
                    // to processResponse.
                    request.getRequestBody().processResponse(responseBody, request);
                } catch (IOException e) {
                    Log2.debug2("AndroidUtils", "doInBackground >> Excptn: " + e);
                    // Only an IOException from reading the body is turned into a failure here; the
                    // returned request is what onPostExecute reports.
                    request = applyError(request, ErrorCodes.resolveCode(e), e);
                }
                return request;
            }

            @Override
            protected void onPostExecute(ServiceResult s) {
                // Runs on the main thread after doInBackground returns.
                notifyResult(s);
            }
        }.execute(response);
    }
}
