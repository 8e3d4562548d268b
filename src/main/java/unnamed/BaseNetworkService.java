package unnamed;

import android.app.Activity;

import com.android.postpaid_jk.plan.network.RequestConfig;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.ApiClient;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Base of the butterfly MyPlan requests (PlanRequestService): sends one request through the
 * controller library's ApiClient with the headers and timeouts the subclass gives, parses the answer
 * into the given response type, and tells the ChildPlanFragmentListener2 the outcome tagged with
 * the request's RequestConfig. The listener and config are those of the latest send.
 */
public abstract class BaseNetworkService implements LibServiceListener {

    protected Activity activity;

    private ChildPlanFragmentListener2 listener;
    private RequestConfig requestConfig;

    /**
     * GET sends a HashMap body as its query fields; POST sends a HashMap as form fields, a
     * JSONObject or String as it is, and any other object as its Gson JSON.
     */
    protected void sendRequest(RequestConfig requestConfig, WebServiceConnector.MethodType methodType, String url,
                               Object body, ChildPlanFragmentListener2 listener, Class responseType) {
        this.listener = listener;
        this.requestConfig = requestConfig;

        ApiClient apiClient = new ApiClient();
        apiClient.setConnectTimeout(getConnectTimeout());
        apiClient.setReadTimeout(getReadTimeout());
        ProcessResponseHandler responseHandler = new ProcessResponseHandler(activity);

        switch (methodType) {
            case GET:
                apiClient.getWithBody(this, url, getHeaders(url),
                        body instanceof HashMap ? (HashMap<String, String>) body : null, responseHandler, responseType);
                break;
            case POST:
                if (body instanceof HashMap) {
                    apiClient.postWithBody(this, url, getHeaders(url), (HashMap<String, String>) body, responseHandler, responseType);
                } else {
                    String json;
                    if (body == null) {
                        json = "";
                    } else if (body instanceof JSONObject || body instanceof String) {
                        json = body.toString();
                    } else {
                        json = new Gson().toJson(body);
                    }
                    apiClient.postWithStringBody(this, url, getHeaders(url), json, responseHandler, responseType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLibServiceSuccess(int statusCode, Object response) {
        if (listener != null) {
            listener.onRequestSuccess(requestConfig, response);
        }
    }

    /**
     * The progress dialog that the screen opened is closed, and the listener hears the status code
     * and the message.
     */
    @Override
    public void onLibServiceFailed(int statusCode, String message, Object request, Object response, Throwable throwable) {
        ProgressDialogUtils.dismissProgressDialog(activity);
        if (listener != null) {
            listener.onRequestFailure(requestConfig, String.valueOf(statusCode), message);
        }
    }

    /** The request id of the latest signed request (null until headers were built). */
    public abstract String getRandomNumber();

    /** The headers of a request to the given URL. */
    protected abstract HashMap<String, String> getHeaders(String url);

    protected abstract int getConnectTimeout();

    protected abstract int getReadTimeout();
}
