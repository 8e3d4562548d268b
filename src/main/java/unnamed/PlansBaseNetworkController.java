/*
 * Sends a GET or POST through ApiClient, choosing the body form from the runtime type of params,
 * and registers itself as the result callback. Subclasses supply the per-URL map from
 * buildRequestParams, the timeout values and the hash key used to check responses. On success the
 * response signature is checked unless the response is one of two exempt types, and a failed check
 * is rerouted into the failure path as code 50001. On failure the loaders are dismissed and a
 * session-expired, error or no-internet dialog is shown, usually followed by a call to the
 * WebServiceListener2 given to sendRequest. The activity field must be set and sendRequest called
 * before any callback runs, because the callbacks read the activity, listener and config.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.MasterLobResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.PlanBaseResponseBean;
import com.android.postpaid_jk.beans.RespushButterflyResponseBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.library.applicationcontroller.network.WebServiceConnector;
import com.library.applicationcontroller.network.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class PlansBaseNetworkController implements LibServiceListener {
    /**
     * Must be assigned by the caller before a request is sent; the callbacks use it for
     * connectivity checks, dialogs, loader dismissal and string resources.
     */
    public Activity activity;
    private final String TAG = "PlansBaseNetworkCont";
    /**
     * Each sendRequest call overwrites these three fields, and every callback reads whatever
     * values they hold when it runs.
     */
    private WebServiceListener2 listener;
    private RequestConfig requestConfig;
    private String requestUrl;

    protected int retryCount = 0;
    private boolean isEnabled = true;
    private JSONObject requestBody = null;
    /**
     * When false, non-401 failures go straight to the listener without a dialog; the 401 and
     * no-internet paths still show their dialogs.
     */
    public boolean showErrorDialog = true;

    /**
     * Called once per send with the request URL, and its result is always passed as the third
     * argument to the ApiClient call.
     */
    protected abstract HashMap<String, String> buildRequestParams(String requestUrl);
    public abstract String getHashKey();

    public void sendRequest(RequestConfig requestConfig,
                            WebServiceConnector.MethodType methodType,
                            String requestUrl,
                            Object params,
                            WebServiceListener2 listener,
                            Class responseType) {

        this.listener = listener;
        this.requestConfig = requestConfig;
        this.requestUrl = requestUrl;

        // GET with a HashMap goes to sendGetWithParams, and GET with anything else, including
        // null, goes to sendGet. POST with a HashMap is sent as a form and a JSONObject as its
        // JSON string; any other object is sent via toString, so a null POST body throws
        // NullPointerException. Any other MethodType value sends nothing, but the listener and
        // config fields are still replaced.
        switch (methodType) {
            case GET:
                if (params instanceof HashMap)
                    sendGetWithParams(requestUrl, responseType, (HashMap<String, String>) params);
                else
                    sendGet(requestUrl, responseType);
                break;

            case POST:
                if (params instanceof HashMap)
                    sendPostForm((HashMap<String, String>) params, requestUrl, responseType);
                else if (params instanceof JSONObject)
                    sendPostJson((JSONObject) params, requestUrl, responseType);
                else
                    sendPostRaw(params, requestUrl, responseType);
                break;
        }
    }

    protected abstract int getTimeout();
    protected abstract int getMaxRetries();

    public void sendGet(String url, Class responseClass) {
        ApiClient client = new ApiClient();
        client.setConnectTimeout(getTimeout());
        client.setReadTimeout(getMaxRetries());
        // Null means no extra parameters beyond the built map, and each request gets its own
        // ProcessResponseHandler.
        client.getWithBody(this, url, buildRequestParams(url), null, new ProcessResponseHandler(activity), responseClass);
    }

    public void sendGetWithParams(String url, Class responseClass, HashMap<String, String> params) {
        ApiClient client = new ApiClient();
        client.setConnectTimeout(getTimeout());
        client.setReadTimeout(getMaxRetries());
        client.getWithBody(this, url, buildRequestParams(url), params, new ProcessResponseHandler(activity), responseClass);
    }

    public void sendPostRaw(Object rawBody, String url, Class responseClass) {
        ApiClient client = new ApiClient();
        client.setConnectTimeout(getTimeout());
        client.setReadTimeout(getMaxRetries());

        Log2.debug2("AndroidUtils", "URL for this request is: " + url);
        Log2.debug2("AndroidUtils", "finalRequestBody: " + rawBody.toString());

        // The body is sent as the string form of whatever object was passed.
        client.postWithStringBody(this, url, buildRequestParams(url), rawBody.toString(), new ProcessResponseHandler(activity), responseClass);
    }

    public void sendPostForm(HashMap<String, String> formParams, String url, Class responseClass) {
        ApiClient client = new ApiClient();
        client.setConnectTimeout(getTimeout());
        client.setReadTimeout(getMaxRetries());
        client.postWithBody(this, url, buildRequestParams(url), formParams, new ProcessResponseHandler(activity), responseClass);
    }

    public void sendPostJson(JSONObject jsonBody, String url, Class responseClass) {
        ApiClient client = new ApiClient();
        client.setConnectTimeout(getTimeout());
        client.setReadTimeout(getMaxRetries());
        // The JSON object is serialized to a string and goes through the same string-body call as
        // a raw POST.
        client.postWithStringBody(this, url, buildRequestParams(url), jsonBody.toString(), new ProcessResponseHandler(activity), responseClass);
    }

    @Override
    public void onLibServiceFailed(int statusCode, String errorMessage, Object extra1, Object extra2, Throwable throwable) {

        // Connectivity is checked first and decides the branch, while both progress indicators are
        // dismissed in every case.
        boolean isInternetAvailable = AppUtils3.isNetworkConnected(activity);
        ProgressDialogUtils.dismissProgressDialog(activity);
        LoaderUtils.hideLoader();

        if (isInternetAvailable) {

            // On 401 the listener is never called. Instead, confirming the dialog clears the
            // stored token and passes 401 to the app callback and the profile, and any exception
            // from those calls is swallowed inside the click handler.
            if (401 == statusCode) {

                DialogUtils6.showMessageDialog(
                        activity,
                        activity.getResources().getString(StringResources5.session_expired_msg),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Writing null replaces the saved access token.
                                MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE)
                                        .putString("access_token", null);

                                try {
                                    new Bundle();
                                    MyApplication.getInstance().getCallBackInterface().bundleData(401, null);
                                    UserSession.getInstance().getProfile().onModuleInteraction(401, null);
                                } catch (Exception e) { }
                            }
                        });

            } else {

                if (!showErrorDialog) {
                    listener.onWebServiceFailed(requestConfig, String.valueOf(statusCode), errorMessage);
                    return;
                }

                // Turns the status code and the server message into the text shown to the user.
                String finalMsg = ErrorMessages.getMessage(activity, statusCode, errorMessage);

                // The listener hears of the failure only after the user dismisses the dialog, with
                // the status code passed as a string.
                DialogUtils6.showMessageDialog(activity, finalMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onWebServiceFailed(requestConfig, String.valueOf(statusCode), errorMessage);
                    }
                });

            }

        } else {
            // With no connectivity, the status code is ignored, and the failure is reported as
            // code 1201 once the dialog is confirmed.
            showNoInternetDialog();
        }
    }

    @Override
    public void onLibServiceSuccess(int statusCode, Object response) {
        ProgressDialogUtils.dismissProgressDialog(activity);
        LoaderUtils.hideLoader();
        PlanBaseResponseBean result = (PlanBaseResponseBean) response;

        MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);

        boolean hashError = false;

        // isResponseTampered compares the response's signature and hashcode using the subclass's
        // key, and true marks a mismatch. Any exception during the check, for example from missing
        // fields, is also treated as tampering.
        try {
            if (!(response instanceof RespushButterflyResponseBean)
                    && !(response instanceof MasterLobResponseBean)) {

                hashError = com.cyvobex.networking.helpers.UtilsKt.isResponseTampered(
                        getHashKey(),
                        result.getSignature(),
                        result.getHashcode()
                );
            }
        } catch (Exception e) {
            hashError = true;
        }

        if (hashError) {
            // The tampered response is reported as status 50001 with the breach message. Because
            // that code is not 401, the user sees the error dialog (when showErrorDialog is set)
            // and the listener's failure callback follows. With no connectivity the no-internet
            // dialog is shown instead.
            onLibServiceFailed(
                    50001,
                    activity.getResources().getString(StringResources5.btr_response_breached_msg),
                    response,
                    null,
                    null
            );
            return;
        }

        // Reached only when the response is an exempt type or passed the hash check.
        listener.onWebServiceSuccess(requestConfig, response);
    }

    private void showNoInternetDialog() {
        DialogUtils6.showDialog(activity, 0,
                activity.getResources().getString(StringResources5.no_internet_msg),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the fixed code 1201 so listeners can tell a connectivity failure
                        // apart from server status codes.
                        listener.onWebServiceFailed(
                                requestConfig,
                                String.valueOf(1201),
                                activity.getResources().getString(StringResources5.no_internet_msg)
                        );
                    }
                });
    }
}
