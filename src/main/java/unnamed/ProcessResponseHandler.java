/*
 * Turns a network reply into a typed response bean on the ServiceResult. For status 200 the raw
 * string is made readable by ResponseParser, parsed by Gson into the result's declared response
 * type, stored as data and marked successful; other statuses are only marked failed. URLs that
 * KycUrlChecker accepts are parsed with a Gson that decodes byte arrays from Base64 strings. When
 * the response headers carry a signature, the bean also receives that signature and the readable
 * text's hash code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.library.applicationcontroller.network.ServiceResult;

import java.lang.reflect.Type;

public class ProcessResponseHandler implements ResponseCallback {

    private final String tag = "ProcessResponseVO";

    private boolean enabled = true;

    private Activity activity;

    private MySharedPrefs prefs;

    public ProcessResponseHandler(Activity activity) {
        this.activity = activity;
        // Preferences are opened once per handler and passed with the activity to ResponseParser
        // for every response.
        prefs = MySharedPrefs.getInstance(activity,
                "eCaf_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void processResponse(Object result, ServiceResult netWorkResult) {
        BaseResponseBean parsedResponse = null;
        try {
            // Only status exactly 200 is parsed; any other code leaves data unset and just marks
            // failure.
            if (200 == netWorkResult.getStatusCode()) {
                String readableResponse = ResponseParser.toReadable(activity, prefs, (String) result, netWorkResult);
                parsedResponse = parseResponse(KycUrlChecker.isKycOrAuthPath(netWorkResult.getUrl()), readableResponse, netWorkResult);
                netWorkResult.setData(parsedResponse);
                netWorkResult.setSuccess(true);
            } else {
                netWorkResult.setSuccess(false);
            }
        } catch (Exception e) {
            // Any exception from reading, parsing or decoding, including a failed cast of result
            // to String, ends here and replaces the status code with 1205.
            netWorkResult.setSuccess(false);
            netWorkResult.setStatusCode(1205);
            netWorkResult.setMessage(activity.getString(R.string.invalid_response));
        }
    }

    public BaseResponseBean parseResponse(boolean parseWithDecoder, String response, ServiceResult serviceResult) {

        Log2.debug2("AndroidUtils", "Readable Resp: " + response);
        BaseResponseBean baseResponseBean;
        if (parseWithDecoder) {
            Gson gson = new GsonBuilder().registerTypeHierarchyAdapter
                    (byte[].class, new Base64ByteArrayDeserializer()).create();
            baseResponseBean = (BaseResponseBean) gson.fromJson
                    (response, serviceResult.getResponseType());
        } else {
            baseResponseBean = (BaseResponseBean) new Gson().fromJson(response, serviceResult.getResponseType());
        }
        // The signature header must sit in a non-null, non-empty header map; the stored hash is
        // String.hashCode of the readable text, written as a decimal string.
        if (null != serviceResult.getResponseHeaders() && serviceResult.getResponseHeaders().size() > 0 && serviceResult.getResponseHeaders().containsKey("signature")) {
            Log2.debug2("AndroidUtils", "ParseJson Response HashCode: " + response.hashCode());
            baseResponseBean.setHashcode(String.valueOf(response.hashCode()));
            baseResponseBean.setSignature(String.valueOf(serviceResult.getResponseHeaders().get("signature")));
            Log2.debug2("AndroidUtils", "Signature: " + serviceResult.getResponseHeaders().get("signature"));
        }
        return baseResponseBean;
    }

    private class Base64ByteArrayDeserializer implements JsonDeserializer<byte[]> {
        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT,
                                  JsonDeserializationContext context) throws JsonParseException {

            // Reads the JSON value as a string and Base64-decodes it into the byte array field.
            return Base64.decode(json.getAsString(), Base64.NO_WRAP);
        }
    }
}
