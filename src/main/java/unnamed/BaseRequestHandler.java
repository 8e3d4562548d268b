package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.library.applicationcontroller.network.ApiClient;
import com.library.applicationcontroller.network.WebServiceConnector;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Base of the eCAF API services (EcafApiService2, EcafApiClient): sends one request through the
 * controller library's ApiClient, with the headers and timeouts that the subclass gives, parses
 * the answer with ResponseHandler and reports it to a WebServiceCallback tagged with the request's
 * RequestConfig. The callback, config and URL are those of the latest send.
 */
public abstract class BaseRequestHandler implements LibServiceListener {

    protected Activity activity;
    /** The "eCaf_prefs" store, as EcafApiClient names it. */
    protected LocationPreferences prefs;
    /** The "eCaf_prefs" store, as EcafApiService2 names it. */
    protected LocationPreferences preferences;
    /** The JSON text that a subclass signs in its headers (set by the subclass before a send). */
    protected String requestBody;
    /** The readable body of the request being sent, set before the headers are built. */
    protected String signature;
    /** Whether an answer may come from a cache; the transport keeps none, so it is only a flag. */
    protected boolean cacheEnabled = true;
    /** When set, a failure is shown in a dialog and reported once the dialog is closed. */
    protected boolean showErrorDialog = true;

    private WebServiceCallback callback;
    private RequestConfig requestConfig;
    private String url;

    /**
     * GET sends a HashMap body as its fields and ignores any other body. POST sends a HashMap as
     * form fields, a JSONObject or String as it is, null as an empty body and any other object as
     * its Gson JSON. Other methods send nothing.
     */
    public void sendRequest(RequestConfig requestConfig, WebServiceConnector.MethodType methodType, String url,
                            Object body, WebServiceCallback callback, Class responseType) {
        this.callback = callback;
        this.requestConfig = requestConfig;
        this.url = url;

        ApiClient apiClient = new ApiClient();
        apiClient.setConnectTimeout(getConnectTimeout());
        apiClient.setReadTimeout(getReadTimeout());
        ResponseHandler responseHandler = new ResponseHandler(activity, requestConfig);

        switch (methodType) {
            case GET:
                signature = null;
                if (body instanceof HashMap) {
                    apiClient.getWithBody(this, url, buildHeaders(url), (HashMap<String, String>) body, responseHandler, responseType);
                } else {
                    apiClient.getWithBody(this, url, buildHeaders(url), null, responseHandler, responseType);
                }
                break;
            case POST:
                if (body instanceof HashMap) {
                    signature = new Gson().toJson(body);
                    apiClient.postWithBody(this, url, buildHeaders(url), (HashMap<String, String>) body, responseHandler, responseType);
                } else {
                    String readable;
                    if (body == null) {
                        readable = "";
                    } else if (body instanceof JSONObject || body instanceof String) {
                        readable = body.toString();
                    } else {
                        readable = new Gson().toJson(body);
                    }
                    signature = readable;
                    apiClient.postWithStringBody(this, url, buildHeaders(url), readable, responseHandler, responseType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLibServiceSuccess(int statusCode, Object response) {
        if (callback != null) {
            callback.onWebServiceSuccess(requestConfig, response);
        }
    }

    /**
     * The progress dialog is closed first. A 401 is reported as an expired session. With
     * showErrorDialog the callback hears of the failure when the user closes the dialog.
     */
    @Override
    public void onLibServiceFailed(final int statusCode, String message, Object request, final Object response, Throwable throwable) {
        ProgressDialogUtils2.dismissProgressDialog(activity);
        final String errorMessage;
        if (statusCode == 401) {
            errorMessage = activity.getString(R.string.session_expired_msg);
        } else if (message == null || message.trim().isEmpty()) {
            errorMessage = activity.getString(R.string.no_internet_msg);
        } else {
            errorMessage = message;
        }
        Log2.debug2("AndroidUtils", "Request failed: " + url + " (" + statusCode + ")");
        if (showErrorDialog && AppUtils5.isActivityAlive(activity)) {
            DialogUtils2.showMessageDialog(activity, errorMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    notifyFailure(response, statusCode, errorMessage);
                }
            });
        } else {
            notifyFailure(response, statusCode, errorMessage);
        }
    }

    private void notifyFailure(Object response, int statusCode, String errorMessage) {
        if (callback != null) {
            callback.onWebServiceFailed(requestConfig, response, String.valueOf(statusCode), errorMessage);
        }
    }

    /** The request id of the latest signed request (null until one was built). */
    public abstract String getRandomNumber();

    /** The headers of a request to the given URL. */
    protected abstract HashMap<String, String> buildHeaders(String url);

    protected abstract int getConnectTimeout();

    protected abstract int getReadTimeout();
}
