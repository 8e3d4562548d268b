/*
 * Fetches terms-and-conditions data with a GET, sending the request's params as headers, and
 * reports the outcome to a LibServiceListener. execute stores the ServiceResult in a field and
 * enqueues this object, so both callbacks update that same request. On a response, an AsyncTask
 * reads the body off the main thread, turns a successful body into an agent or customer bean with
 * Gson chosen by the URL, and onPostExecute passes the result to the listener; a transport failure
 * is reported directly from onFailure.
 */
package com.library.applicationcontroller.network.retrofit;

import android.os.AsyncTask;

import com.zalmevex.agilelabs.tncdata.beans.TncAgentBean;
import com.zalmevex.agilelabs.tncdata.beans.TncCustomerBean;
import com.zalmevex.agilelabs.tncdata.constants.TnCConstants;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.ServiceResult;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorCodes;
import unnamed.LibServiceListener;
import unnamed.Log2;

public class TncResponseCallback implements Callback<ResponseBody> {

    private ServiceResult request;
    private LibServiceListener listener;


    public TncResponseCallback(LibServiceListener listener) {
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

    private void notifyResult(ServiceResult request) {
        if (request.isSuccess())
            listener.onLibServiceSuccess(request.getStatusCode(), request.getData());
        else
            listener.onLibServiceFailed(request.getStatusCode(), request.getMessage(), request.getResponseType(), request.getData(), request.getError());
    }

    public void execute(ServiceResult request) {
        this.request = request;
        ApiClient apiClient = ApiClient.create(request.getConnectTimeout(), request.getReadTimeout());
        Call<ResponseBody> call = apiClient.getService().getWithHeaders(request.getUrl(), request.getParams());
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log2.debug2("AndroidUtils", "Retrofit Failure: " + t);
        // No HTTP status exists here, so the code comes from ErrorCodes.resolveCode.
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
                    int statusCode = responses[0].code();
                    // isSuccessful decides both which body is read and the success flag set below.
                    boolean ok = responses[0].isSuccessful();
                    if (ok) {
                        ResponseBody body = (ResponseBody) responses[0].body();
                        responseBody = body != null ? body.string() : "";
                    } else {
                        responseBody = responses[0].errorBody().string();
                    }
                    Log2.debug2("AndroidUtils", "Retrofit Resp: " + responseBody);
                    // A failed response keeps its body text as the message and sets no data.
                    if (!ok) {
                        request.setMessage(responseBody);
                    } else if (request.getUrl().contains(TnCConstants.BASE_TNC_URL + "tnc_agent_")) {
                        TncAgentBean data = new Gson().fromJson(responseBody, TncAgentBean.class);
                        request.setData(data);
                    } else if (request.getUrl().contains(TnCConstants.BASE_TNC_URL + "tnc_cust_")) {
                        TncCustomerBean data = new Gson().fromJson(responseBody, TncCustomerBean.class);
                        request.setData(data);
                    }
                    // Status and success are set only after parsing, so a Gson error skips them
                    // and the catch below overrides them.
                    request.setStatusCode(statusCode);
                    request.setSuccess(ok);
                } catch (Exception e) {
                    Log2.debug2("AndroidUtils", "doInBackground >> Excptn: " + e);
                    request = applyError(request, ErrorCodes.resolveCode(e), e);
                }
                return request;
            }

            @Override
            protected void onPostExecute(ServiceResult s) {
                notifyResult(s);
            }
        }.execute(response);
    }
}
