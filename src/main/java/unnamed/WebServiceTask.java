/*
 * Sends a ServiceRequest with OkHttp in doInBackground and reports it in onPostExecute, which
 * AsyncTask runs on the main thread. The request object itself carries the outcome between the two
 * steps: the parser fills it on an HTTP success, and doInBackground writes the failure code and
 * message on an HTTP error or exception. onPostExecute then reads those fields back and picks the
 * listener's success or failure callback.
 */
package unnamed;

import android.os.AsyncTask;

import com.library.applicationcontroller.network.ServiceRequest;
import com.library.applicationcontroller.network.WebServiceConnector;
import com.library.applicationcontroller.network.exceptionHandler.ErrorCodeConstant;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one ServiceRequest of the asynchronous path: sends it (the request's params are its header
 * map, as the callers pass them), hands the body to the request's ResponseParser, and tells the
 * listener. The parser marks success with setCancelled(true) and a failure with its code in
 * getTimeout() and its message in getCacheKey().
 */
public class WebServiceTask extends AsyncTask<ServiceRequest, Void, ServiceRequest> {

    /**
     * Content type of the POST and PUT bodies below.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final WebServiceListener listener;
    // In seconds, as the ApiClient that sends the request was set.
    private final int connectTimeout;
    /**
     * Read timeout in seconds, passed with connectTimeout to the client built for each request.
     */
    private final int readTimeout;

    public WebServiceTask(WebServiceListener listener, int connectTimeout, int readTimeout) {
        this.listener = listener;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    @Override
    protected ServiceRequest doInBackground(ServiceRequest... requests) {
        // Only the first request is run; execute must be given at least one.
        ServiceRequest request = requests[0];
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .build();
            Request.Builder builder = new Request.Builder().url(request.getUrl());
            // Params are added before headers, and header replaces an existing name, so a key
            // present in both maps ends up with the value from getHeaders.
            addHeaders(builder, request.getParams());
            addHeaders(builder, request.getHeaders());
            // A null body is sent as an empty JSON body for POST and PUT.
            String body = request.getBody() == null ? "" : request.getBody();
            if (request.getMethod() == WebServiceConnector.MethodType.POST) {
                builder.post(RequestBody.create(body, JSON));
            } else if (request.getMethod() == WebServiceConnector.MethodType.PUT) {
                builder.put(RequestBody.create(body, JSON));
            } else if (request.getMethod() == WebServiceConnector.MethodType.DELETE) {
                builder.delete();
            } else {
                // Any other method, including a null one, falls back to GET.
                builder.get();
            }
            try (Response response = client.newCall(builder.build()).execute()) {
                ResponseBody responseBody = response.body();
                String text = responseBody == null ? "" : responseBody.string();
                Log2.debug2("AndroidUtils", "Async Resp: " + text);
                // Only a 2xx status reaches the parser, which sets the success flag itself.
                if (response.isSuccessful()) {
                    request.getParser().processResponse(text, request);
                } else {
                    // A 404 with an empty body, for example, records 404 as the code and the HTTP
                    // reason phrase as the message.
                    request.setCancelled(false);
                    request.setTimeout(response.code());
                    request.setCacheKey(text.isEmpty() ? response.message() : text);
                }
            }
        } catch (Exception e) {
            Log2.debug2("AndroidUtils", "Async request failed: " + e);
            // Reached for connection, timeout and parsing errors alike; the success flag is
            // cleared so onPostExecute reports a failure even if the parser had set it before
            // throwing.
            request.setCancelled(false);
            request.setTimeout(ErrorCodes.resolveCode(e));
            request.setCacheKey(e.getMessage() == null ? ErrorCodeConstant.EXCEPTION.getMessage() : e.getMessage());
        }
        return request;
    }

    /**
     * Null maps are skipped and entries with a null key or value are dropped, since the OkHttp
     * builder rejects null names and values.
     */
    private static void addHeaders(Request.Builder builder, HashMap<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    protected void onPostExecute(ServiceRequest request) {
        // Without a listener the outcome is dropped.
        if (listener == null) {
            return;
        }
        if (request.isCancelled()) {
            listener.onWebserviceSucess(request.getResponseBean());
        } else {
            listener.onWebserviceFailed(request.getTimeout(), request.getCacheKey(), request.getResponseBean());
        }
    }
}
