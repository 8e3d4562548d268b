/*
 * Validates and parses a service response into a BaseResponseBean and records the outcome on the
 * ServiceResult. isValidResponse decrypts the raw text when needed and stores it in responseBody,
 * and parseResponse later reads that stored body. Both must therefore run in that order on the
 * same instance. Failures set success to false, store a localized message with the status code,
 * and set status 1205.
 */
package unnamed;

import android.app.Activity;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.ServiceResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler implements ResponseCallback {

    private Activity context;
    private RequestConfig requestConfig;
    private String responseBody;
    private LocationPreferences prefs;

    public ResponseHandler(Activity context, RequestConfig requestConfig) {
        this.context = context;
        this.requestConfig = requestConfig;
        prefs = LocationPreferences.getInstance(context, "eCaf_prefs", 0);
    }

    public boolean isValidResponse(String responseData, ServiceResult serviceResult) {

        // Blank input fails before any decryption is attempted.
        if (!ValidationHelper.isNotBlank(responseData)) {
            return false;
        }

        String responseString = responseData;
        responseBody = UrlDecryptionUtils.decryptIfRequired(context, responseString, serviceResult);
        // The body counts as valid if it parses as either a JSON object or a JSON array; the
        // parsed values are thrown away.
        try {

            JSONObject jsonObject = new JSONObject(responseBody);
        } catch (JSONException jsonException) {

            try {
                JSONArray jsonArray = new JSONArray(responseBody);
            } catch (JSONException e) {
                return false;
            }
        }
        return true;
    }

    public BaseResponseBean parseResponse(String jsonString, ServiceResult serviceResult) {
        Log2.debug2("AndroidUtils", "Readable Resp: " + jsonString);
        Gson gson = new Gson();
        BaseResponseBean responseBean = (BaseResponseBean) gson.fromJson(jsonString, serviceResult.getResponseType());

        // When a signature header is present, the bean also gets the header value and the Java
        // hashCode of the JSON text as a string, so a body whose hashCode is 42 yields "42".
        if(serviceResult.getResponseHeaders() != null && serviceResult.getResponseHeaders().size() > 0) {
            if(serviceResult.getResponseHeaders().containsKey("signature")) {
                Log2.debug2("AndroidUtils", "ParseJson Response HashCode: " + jsonString.hashCode());
                responseBean.setHashcode(String.valueOf(jsonString.hashCode()));
                responseBean.setSignature(String.valueOf(serviceResult.getResponseHeaders().get("signature")));
                Log2.debug2("AndroidUtils", "Signature: " + serviceResult.getResponseHeaders().get("signature"));
            }
        }

        return responseBean;
    }

    @Override
    public void processResponse(Object responseData, ServiceResult serviceResult) {
        BaseResponseBean responseBean = null;

        try {
            // A 401 marks failure without parsing and without setting data or a message.
            if (401 == serviceResult.getStatusCode()) {
                serviceResult.setSuccess(false);
            } else {
                if (isValidResponse((String) responseData, serviceResult)) {
                    responseBean = parseResponse(responseBody, serviceResult);
                    serviceResult.setData(responseBean);
                    // Any other status with a valid body still stores the parsed bean, but success
                    // is set to true only for 200.
                    if (200 == serviceResult.getStatusCode()) {
                        serviceResult.setSuccess(true);

                    }
                } else {
                    serviceResult.setData(null);
                    throw new Exception();
                }
            }
        } catch (Exception e) {
            serviceResult.setSuccess(false);

            // The status code is formatted before it is replaced by 1205, so an invalid body with
            // status 500 gives the message text followed by " (500)".
            serviceResult.setMessage(String.format("%s %s%s%s", context.getString(R.string.invalid_response),
                    "(", serviceResult.getStatusCode(), ")"));
            serviceResult.setStatusCode(1205);
        }
    }
}
