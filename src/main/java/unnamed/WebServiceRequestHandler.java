/*
 * Sends one HTTP request through ApiClient and reports the outcome to a WebServiceListener2. send
 * stores the listener, request config and URL in fields, then chooses GET or POST and, by whether
 * the body is a HashMap, the parameter or body variant; subclasses supply timeouts and per-URL
 * headers. This object is passed to ApiClient as the callback: success goes straight to the
 * listener, while failure first checks connectivity and then notifies the listener either at once
 * or when the user clicks a dialog. Each send overwrites the fields, so one instance tracks only
 * its latest request.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.ApiClient;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebServiceRequestHandler<T> implements LibServiceListener {
    protected Activity activity;
    protected MySharedPrefs prefs;
    /**
     * When false, ordinary failures and the no-connection case skip the dialog; 401 responses show
     * one regardless.
     */
    protected boolean showErrorDialog = true;
    protected int status = 0;
    /**
     * Holds the JSON text sendPost encrypts; left unchanged when the body can't be made into a
     * JSONObject.
     */
    protected String readableRequest;
    /**
     * Written by send and read by the callbacks, so it always refers to the most recent send.
     */
    private WebServiceListener2 listener;
    private RequestConfig requestConfig;
    private String url;

    /**
     * Serializes t with Gson and reparses the text with org.json, returning null when that fails,
     * e.g. a String body, which Gson writes as a quoted string, or a list, written as an array,
     * neither of which is a JSON object.
     */
    private JSONObject toJsonObject(Object t) {
        JSONObject jSONObject = null;
        Gson gson = new Gson();
        try {
            return new JSONObject(gson.toJson(t));
        } catch (JSONException e) {
            return jSONObject;
        }
    }

    /**
     * Closes the progress dialog and reports code 1201 with the no-internet text, either after the
     * alert is clicked or straight away when showErrorDialog is off.
     */
    private void handleNoInternet() {
        ProgressDialogUtils.dismissProgressDialog(this.activity);
        if (this.showErrorDialog) {
            DialogUtils6.showAlertDialog(this.activity, 0, this.activity.getResources().getString(StringResources5.no_internet_msg), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    listener.onWebServiceFailed(requestConfig, String.valueOf(1201), activity.getResources().getString(StringResources5.no_internet_msg));
                }
            });
            // Stops the listener from being notified now as well as on click.
            return;
        }
        this.listener.onWebServiceFailed(this.requestConfig, String.valueOf(1201), this.activity.getResources().getString(StringResources5.no_internet_msg));
    }

    /**
     * A HashMap body goes as parameters; anything else is serialized for POST and ignored for GET.
     * Any other method returns without a request or listener call, and a null methodType throws
     * NullPointerException at the switch.
     */
    public void send(RequestConfig requestConfig2, WebServiceConnector.MethodType methodType, String url, T body, WebServiceListener2 webServiceListener2, Class cls) {
        this.listener = webServiceListener2;
        this.requestConfig = requestConfig2;
        this.url = url;
        switch (methodType) {
            case GET:
                if (body instanceof HashMap) {
                    sendGetWithParams(url, cls, (HashMap) body);
                    return;
                } else {
                    sendGet(url, cls);
                    return;
                }
            case POST:
                if (body instanceof HashMap) {
                    sendPostWithParams((HashMap) body, url, cls);
                    return;
                } else {
                    sendPost(body, url, cls);
                    return;
                }
            default:
                return;
        }
    }

    public void sendGet(String url, Class cls) {
        ApiClient apiClient = new ApiClient();
        apiClient.setConnectTimeout(getConnectTimeout());
        apiClient.setReadTimeout(getReadTimeout());
        apiClient.getWithBody(this, url, getHeaders(url), null, new ProcessResponseHandler(this.activity), cls);
    }

    public void sendGetWithParams(String url, Class cls, HashMap params) {
        ApiClient apiClient = new ApiClient();
        apiClient.setConnectTimeout(getConnectTimeout());
        apiClient.setReadTimeout(getReadTimeout());
        apiClient.getWithBody(this, url, getHeaders(url), params, new ProcessResponseHandler(this.activity), cls);
    }

    /**
     * A JSONObject body is used as is; if toJsonObject gives null, encryptFromNative stays empty
     * and the POST still goes out with an empty body.
     */
    public void sendPost(T body, String url, Class cls) {
        JSONObject jSONObject;
        String encryptFromNative = "";
        if (body instanceof JSONObject) {
            jSONObject = (JSONObject) body;
        } else {
            jSONObject = toJsonObject(body);
        }
        if (jSONObject != null) {
            this.readableRequest = jSONObject.toString();
            // The plain request may carry credentials, so only its size is logged
            Log2.debug2("AndroidUtils", "Readable Request length: " + this.readableRequest.length());
            encryptFromNative = NativeEncryptionUtils.encryptFromNative(this.activity, this.readableRequest, NativeEncryptionUtils.APP_NAME.ECAF);
        }
        ApiClient apiClient = new ApiClient();
        apiClient.setConnectTimeout(getConnectTimeout());
        apiClient.setReadTimeout(getReadTimeout());
        apiClient.postWithStringBody(this, url, getHeaders(url), encryptFromNative, new ProcessResponseHandler(this.activity), cls);
    }

    public void sendPostWithParams(HashMap params, String url, Class cls) {
        ApiClient apiClient = new ApiClient();
        apiClient.setConnectTimeout(getConnectTimeout());
        apiClient.setReadTimeout(getReadTimeout());
        apiClient.postWithBody(this, url, getHeaders(url), params, new ProcessResponseHandler(this.activity), cls);
    }

    @Override
    public void onLibServiceFailed(final int errorCode, final String message, Object arg2, Object arg3, Throwable throwable) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return AppUtils3.checkInternet(activity);
            }

            @Override
            protected void onPostExecute(Boolean bool) {
                if (bool.booleanValue()) {
                    ProgressDialogUtils.dismissProgressDialog(activity);
                    if (401 == errorCode) {
                        // The URLs are compared as whole strings built from apiBaseUrl, so a url
                        // with a query string or trailing slash matches none of them and falls to
                        // the session-expired branch.
                        if ((PostpaidApiPaths.apiBaseUrl + "/getToken").equals(url) || (PostpaidApiPaths.apiBaseUrl + "/getToken_v1").equals(url)) {
                            DialogUtils6.showMessageDialog(activity, activity.getResources().getString(StringResources5.invalid_credentials_msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), message);
                                }
                            });
                        } else if ((PostpaidApiPaths.apiBaseUrl + "/client/aadhaar/otp").equals(url)) {
                            DialogUtils6.showMessageDialog(activity, activity.getResources().getString(StringResources5.invalid_access_dsl), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), message);
                                }
                            });
                        } else {
                            // After notifying the listener, the click also passes the server
                            // message under key "message" with code 401 to the application
                            // callback, if one is registered.
                            DialogUtils6.showMessageDialog(activity, activity.getResources().getString(StringResources5.session_expired_msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), message);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", message);
                                    if (MyApplication.getInstance().getCallBackInterface() != null) {
                                        MyApplication.getInstance().getCallBackInterface().bundleData(401, bundle);
                                    }
                                }
                            });
                        }
                    } else {
                        // Here the listener gets the text from ErrorMessages, while the 401
                        // branches pass the raw server message.
                        final String errorMessage = ErrorMessages.getErrorMessage(activity, errorCode, message);
                        if (showErrorDialog) {
                            DialogUtils6.showMessageDialog(activity, errorMessage, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), errorMessage);
                                }
                            });
                            return;
                        }
                        listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), errorMessage);
                    }
                } else {
                    handleNoInternet();
                }
            }
        }.execute(new Void[0]);
    }

    @Override
    public void onLibServiceSuccess(int statusCode, Object response) {
        BaseResponseBean baseResponseBean = (BaseResponseBean) response;
        this.listener.onWebServiceSuccess(this.requestConfig, response);
    }

    protected abstract int getConnectTimeout();

    /**
     * Called once per request with that request's URL, so headers can differ by endpoint.
     */
    protected abstract HashMap<String, String> getHeaders(String url);

    protected abstract int getReadTimeout();
}
