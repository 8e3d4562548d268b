/*
 * Runs plans POST requests and routes each outcome to an IWebServiceListener. createRequest
 * records the listener, request tag and URL, checks that the server is reachable, then passes the
 * parameters to one of the executePost overloads. Those apply the subclass's timeouts and headers
 * and send through ApiClient with a PlansProcessResponseVO that decodes the reply. The library
 * then calls onLibServiceSuccess or onLibServiceFailed, which close the progress dialog and report
 * to the stored listener. Because listener and tag are held in fields, a second createRequest on
 * the same instance replaces them for any earlier call still pending.
 */
package com.zalmevex.agilelab.eCafPlans.network;

import android.app.Activity;
import android.content.DialogInterface;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.WebServiceConnector;
import com.library.applicationcontroller.network.ApiClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppStrings;
import unnamed.AppUtils;
import unnamed.CryptoUtils;
import unnamed.DialogUtils;
import unnamed.DialogUtils6;
import unnamed.AppUtils5;
import unnamed.ErrorMessages;
import unnamed.LibServiceListener;
import unnamed.LocationPreferences;
import unnamed.Log2;
import unnamed.ProgressDialogUtils;
import unnamed.SessionConfig;
import unnamed.SignatureUtil;

public abstract class PlansBaseNetworkController<T> implements LibServiceListener {

    /**
     * Set by createRequest and read by showNetworkDialog and both library callbacks, so
     * createRequest must run before any of them.
     */
    private IWebServiceListener iWebServiceListener;
    private RequestConfig requestConfig;
    private String mUrl;
    protected Activity mContext;
    protected int count = 0;
    /**
     * Called once per send, after the request body has been prepared.
     */
    protected abstract HashMap<String, String> getReqHeaders(String urlStr);
    protected abstract int getConnectionTimeOut();
    protected abstract int getReadTimeOut();
    /**
     * Must return the token that went into the headers of the request whose response is being
     * checked.
     */
    public abstract String getRandomToken();
    /**
     * Set by executePost(T, ...) to the readable JSON text just before encryption.
     */
    protected String requestBody;

    public void createRequest(RequestConfig requestConfig, WebServiceConnector.MethodType methodType, String url, T requestParams, IWebServiceListener iWebServiceListener, Class response) {
        this.iWebServiceListener = iWebServiceListener;
        this.requestConfig = requestConfig;
        this.mUrl = url;

        // When the server is unreachable, the listener gets code "1201" and nothing is sent.
        if(AppUtils5.isServerReachable(mContext)) {
            switch (methodType) {
                // Only POST is handled; any other method type sends nothing and calls no listener.
                case POST:
                    // A HashMap goes out unencrypted as the body; anything else, including a
                    // JSONObject, goes to the overload that encrypts it.
                    if (requestParams instanceof HashMap) {
                        executePost((HashMap)requestParams, url, response);
                    } else {
                        executePost(requestParams, url, response);
                    }
                    break;
                default:
                    break;
            }
        } else {
            showNetworkDialog();
        }
    }

    public void executePost(HashMap requestParams, String url, Class response) {
        ApiClient client = new ApiClient();
        client.setConnectTimeout(getConnectionTimeOut());
        client.setReadTimeout(getReadTimeOut());
        client.postWithBody(this, url, getReqHeaders(url), requestParams, new PlansProcessResponseVO(mContext, requestConfig), response);
    }

    /**
     * Returns null when the Gson output is not a JSON object, for example a list, which serialises
     * to an array and makes the JSONObject constructor throw.
     */
    public JSONObject getMapParams(Object requestParams) {
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
        jsonObject  = new JSONObject(gson.toJson(requestParams));
        } catch (JSONException e) {

        }
        return jsonObject;
    }

    @Override
    public void onLibServiceFailed(int statusCode, String message, Object request, Object response, Throwable tr) {
        ProgressDialogUtils.dismissProgressDialog(mContext);

        // A 401 opens a session-expired dialog instead of calling the listener.
        if (401 == statusCode) {
            DialogUtils6.showMessageDialog(mContext, mContext.getResources().getString(AppStrings.session_expired_msg),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LocationPreferences sharedPreferences = LocationPreferences.getInstance(mContext, "eCaf_prefs", 0);
                            // On confirmation the stored access_token is cleared and the session
                            // is told of the 401.
                            sharedPreferences.putString("access_token", null);
                            SessionConfig.getInstance().getSession().onModuleInteraction(401, null);
                        }
                    });
        } else {
            // onLibServiceSuccess passes the response as both request and response, so a rejected
            // signature arrives here non-null and the listener gets "301" with the breach message.
            if (response != null ){
                iWebServiceListener.onWebServiceFailed(requestConfig, response, String.valueOf(301), message);
            } else {
                // With no response body, the status code is turned into a message by ErrorMessages
                // and passed on as the code; for example, 500 becomes "500".
                String errorMsg = ErrorMessages.getPlansErrorMessage(mContext, statusCode, message);
                iWebServiceListener.onWebServiceFailed(requestConfig, response,String.valueOf(statusCode), errorMsg);
            }
        }
    }

    @Override
    public void onLibServiceSuccess(int statusCode, Object response) {
        ProgressDialogUtils.dismissProgressDialog(mContext);
        // Assumes every response class passed to createRequest extends BaseResponseBean.
        BaseResponseBean baseResponseBean = (BaseResponseBean) response;
        // When verifySignature returns true, the status is rewritten to 1205 with the breach
        // message and the failure path runs with 50001; only a false result reaches
        // onWebServiceSuccess.
        if (SignatureUtil.verifySignature(getRandomToken(), baseResponseBean.getSignature(), baseResponseBean.getHashcode())) {
            if (baseResponseBean.getStatus() != null) {
                baseResponseBean.getStatus().setCode("1205");
                baseResponseBean.getStatus().setMessage(mContext.getResources().getString(AppStrings.response_breached_msg));
            }
            onLibServiceFailed(50001, mContext.getResources().getString(AppStrings.response_breached_msg), response, response, null);

        } else {
            iWebServiceListener.onWebServiceSuccess(requestConfig, response);
        }
    }

    public void executePost(T requestParams, String url, Class response) {
        JSONObject jsonObject;
        // A JSONObject is used as is; any other object goes through Gson via getMapParams.
        if (requestParams instanceof JSONObject) {
            jsonObject = (JSONObject) requestParams;
        } else {
            jsonObject = getMapParams(requestParams);
        }

        // If conversion gave null, an empty string is sent as the body and requestBody keeps its
        // previous value.
        String encryptedRequest = "";
        if (jsonObject != null) {
            requestBody = jsonObject.toString();
            Log2.debug2("AndroidUtils", "Readable Request: " + requestBody);
            encryptedRequest = CryptoUtils.encrypt(mContext, requestBody);
        }

        Log2.debug2("AndroidUtils", "URL in Plan Network Controller: " + url);
        Log2.debug2("AndroidUtils", "Final Request: " + encryptedRequest);
        ApiClient client = new ApiClient();
        client.setConnectTimeout(getConnectionTimeOut());
        client.setReadTimeout(getReadTimeOut());
        // getReqHeaders runs here, after the body is ready, so the subclass's token and signature
        // belong to this send.
        client.postWithStringBody(this, url, getReqHeaders(url), encryptedRequest, new PlansProcessResponseVO(mContext, requestConfig), response);
    }

    private void showNetworkDialog() {
        // Reports the lack of network through the listener with code "1201".
        iWebServiceListener.onWebServiceFailed(requestConfig, null, String.valueOf(1201), mContext.getResources().getString(AppStrings.no_internet_msg));
    }


}
