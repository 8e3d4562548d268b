/*
 * Submits retailer login credentials to the login action and publishes the outcome as a
 * LoginUserOtpEvent on the event bus. The constructor stores the request DTO, the device
 * identifier and the IP address, and fixes the URL. call() serialises the DTO to JSON with Gson,
 * adds device headers and queues a POST through APBRequest2 with the retailer context. The reply
 * is not used as is: its "data" field is Base64-encoded JSON holding a "response" string and a
 * "digest", which the listener unpacks before posting the success event.
 */
package com.garnerex.retailer.feature.login.task;

import android.annotation.SuppressLint;
import android.util.Base64;
import android.util.Log;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.LoginUserRequestDto;
import com.garnerex.retailer.feature.login.event.LoginUserOtpEvent;
import com.garnerex.retailer.feature.login.response.LoginUserResponse;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserTask implements Callable<Void> {

    private static final String LOG_TAG = "LoginUserTask";
    /**
     * BASE_URL and URL are static, so each new task overwrites the URL seen by every instance,
     * including ones created earlier.
     */
    private static String BASE_URL = "";
    private static final String ACTION = "loginRetailerUser.action";
    private static String URL = "";
    private LoginUserRequestDto data;
    private String mImeiNumber;
    private String mIpAddress;

    public LoginUserTask(LoginUserRequestDto data, String imeiNumber, String ipAddress) {
        URL = setBaseUrl() + ACTION;
        this.data = data;
        this.mImeiNumber = imeiNumber;
        this.mIpAddress = ipAddress;

    }

    public String setBaseUrl() {

        if (APBLibApp.isProduction()) {
            BASE_URL = APBLibApp.getBaseUrl();
        } else {
            BASE_URL = "https://uat.retailer-services.example/ret150/";
        }

        return BASE_URL;
    }


    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // Gson serialises the DTO's fields into the JSON POST body.
        Gson gson = new Gson();
        String requestBody = gson.toJson(data);

        HashMap<String, String> headers = new HashMap<String, String>();
        // The value passed as imeiNumber is sent under the UUID header; DEVICE-NAME comes from
        // StringUtils.getSeparatedString with "/" and the manufacturer and device names.
        headers.put("UUID", mImeiNumber);
        headers.put("DEVICE-NAME",
                StringUtils.getSeparatedString("/",DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
        headers.put("IPADDRESS", mIpAddress);

        Request request = null;
        Log.e("tag","Login Api Url "+URL.substring(2));
        request = new APBRequest2(Request.Method.POST, URL, requestBody, mListener, mListener, headers, APBLibApp.getRetailerContext());


        // 120-second timeout, one retry and backoff multiplier 1, so the retry waits up to 240
        // seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    @SuppressLint("NewApi")
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(
                    new LoginUserOtpEvent(new LoginUserResponse(error)));
        }



        @Override
            public void onResponse(JSONObject response) {

            // Base64 Api
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            String responseData = "";
            // The success event is posted only after every decoding and parsing step below succeeds.
            // Any failure ends in the catch blocks, which print a stack trace and post an error event.
            try {
                // getString throws JSONException rather than returning null when "data" is
                // missing, so a missing key ends in the catch path.
                if (response.getString("data") != null) {
                    String encodedData = response.getString("data");
                    // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException,
                    // which the general catch handles. The decoded bytes are read as UTF-8 JSON
                    // shaped like {"response":"{...}","digest":"..."}.
                    byte[] txtinput = Base64.decode(encodedData, 0);
                    String text = new String(txtinput, StandardCharsets.UTF_8);
                    JSONObject mainObject = new JSONObject(text);
                    // The "response" value is itself JSON text stored as a string, so it is parsed
                    // a second time below; the digest stays a plain string.
                    responseData = mainObject.getString("response");
                    String digest = mainObject.getString("digest");

                    JSONObject responseObject = new JSONObject(responseData);
                    // LoginUserResponse receives the parsed inner object and the digest together.
                    LoginUserResponse modelResponse = new LoginUserResponse(responseObject,digest);
                    Gson gson = new Gson();
                    BusProvider.getInstance().post(
                            new LoginUserOtpEvent(modelResponse));

                    LogUtils.errorLog("tag"," model response  "+text);

                 }

            }catch (JSONException e){
                e.printStackTrace();
                // Wrapping the exception in a VolleyError reuses the network error callback, so
                // subscribers see a parsing failure as the same kind of event as a network
                // failure.
                onErrorResponse(new VolleyError(e));
            } catch (Exception e){
                e.printStackTrace();
                onErrorResponse(new VolleyError(e));
            }

        }
    };
}
