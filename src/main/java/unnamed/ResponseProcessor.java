/*
 * Turns a raw service response into a BaseResponseBean stored on the ServiceResult. With status
 * 200, the body is first passed through ResponseParser.toReadable unless the URL matches one of
 * two excluded paths, then parsed with Gson into the result's response type and marked successful.
 * Any other status marks the result unsuccessful. Any exception marks it failed with status 1205
 * and the invalid_response message.
 */
package unnamed;

import android.app.Activity;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.ServiceResult;

public class ResponseProcessor implements ResponseCallback {
    private final String responseTag = "FormProcessResponseVO";
    private Activity activity;
    private boolean active = true;
    private MySharedPrefs prefs;
    private RequestConfig requestConfig;

    public ResponseProcessor(Activity activity, RequestConfig config) {
        this.activity = activity;
        this.requestConfig = config;
        this.prefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", 0);
    }

    /**
     * Returns false when the URL contains either excluded path, and those bodies are parsed
     * exactly as received.
     */
    private boolean shouldParse(ServiceResult result) {
        return !result.getUrl().contains(PostpaidApiPaths.nonAadhaarOtpOperationPath)
                && !result.getUrl().contains(PostpaidApiPaths.validateRefreeAndSendOtpPath);
    }

    public BaseResponseBean parseResponse(boolean prettyPrint, String response, ServiceResult serviceResult) {
        Log2.debug2("AndroidUtils", "Readable Resp: " + response);
        // The cast requires the configured response type to produce a BaseResponseBean; a failed
        // cast or bad JSON throws and is caught in processResponse.
        BaseResponseBean responseBean = (BaseResponseBean) new Gson().fromJson(response, serviceResult.getResponseType());
        // Only when headers are present, non-empty and include "signature" does the bean get the
        // response string's hashCode and the signature header value.
        if (!(serviceResult.getResponseHeaders() == null || serviceResult.getResponseHeaders().size() <= 0 || !serviceResult.getResponseHeaders().containsKey("signature"))) {
            Log2.debug2("AndroidUtils", "ParseJson Response HashCode: " + response.hashCode());
            responseBean.setHashcode(String.valueOf(response.hashCode()));
            responseBean.setSignature(String.valueOf(serviceResult.getResponseHeaders().get("signature")));
            Log2.debug2("AndroidUtils", "Signature: " + serviceResult.getResponseHeaders().get("signature"));
        }
        return responseBean;
    }

    @Override
    public void processResponse(Object body, ServiceResult serviceResult) {
        try {
            if (200 == serviceResult.getStatusCode()) {
                // The body must be a String, since both branches cast it; otherwise the exception
                // path below marks the result failed.
                serviceResult.setData(parseResponse(false, (String) (shouldParse(serviceResult) ? ResponseParser.toReadable(this.activity, this.prefs, (String) body, serviceResult) : body), serviceResult));
                serviceResult.setSuccess(true);
                return;
            }
            serviceResult.setSuccess(false);
        } catch (Exception e) {
            serviceResult.setSuccess(false);
            serviceResult.setStatusCode(1205);
            serviceResult.setMessage(this.activity.getString(StringResources5.invalid_response));
        }
    }
}
