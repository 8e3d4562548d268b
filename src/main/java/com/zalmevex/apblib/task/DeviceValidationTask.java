/*
 * Checks a device with the server by POSTing a validation DTO as JSON when run as a Callable, and
 * sends the outcome straight to the listener the caller supplied. Each call picks the production
 * or UAT URL and collects device headers that go to APBRequest2 with the body. The IMEI and IP
 * values are added only when given, and the device name is always added.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.DeviceValidationRequestDTO;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class DeviceValidationTask implements Callable<Void> {

    private final String BASE_URL = APBLibApp.getBaseUrl();
    private final String ACTION = "deviceValidation.action";
    /**
     * Rebuilt on every call() from the production flag, so one instance follows that flag if it
     * changes between calls.
     */
    private String URL = "";

    /**
     * May be null; only the offline path checks for that before calling it.
     */
    private BaseVolleyResponseListener<JSONObject> mListener;
    private DeviceValidationRequestDTO data;
    private String mImeiNumber, mIpAddress;


    public DeviceValidationTask(DeviceValidationRequestDTO data, String mImeiNumber, String mIpAddress, BaseVolleyResponseListener<JSONObject> responseListener) {
        this.data = data;
        this.mListener = responseListener;
        this.mImeiNumber = mImeiNumber;
        this.mIpAddress = mIpAddress;
    }


    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Offline with no listener, the task just returns and nothing is reported.
            if (this.mListener != null) {
                mListener.onErrorResponse(new NotOnlineError());
            }
            return null;

        }

        Gson gonGson = new Gson();
        String jsonData = gonGson.toJson(data);

        // Production uses the app's base URL; any other environment posts to the fixed UAT host
        // with the same action.
        if (APBLibApp.isProduction()) {
            URL = BASE_URL + ACTION;
        } else {
            URL = "https://uat.retail.example/ret150/" + ACTION;
        }

        // A new map is made on each call, so headers never carry over between calls on one
        // instance.
        HashMap<String, String> deviceMap = new HashMap<>();
        if (mImeiNumber != null) {
            deviceMap.put("UUID", mImeiNumber);
        }
        if (mIpAddress != null) {
            deviceMap.put("IPADDRESS", mIpAddress);
        }
        // Added on every call, unlike UUID and IPADDRESS, which are skipped when their constructor
        // argument is null.
        deviceMap.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));

        Request<JSONObject> httpReq = new APBRequest2(Request.Method.POST, URL, jsonData, this.mListener,
                this.mListener, deviceMap,APBLibApp.context);
        // 50000 ms first timeout and one retry at 100000 ms, since the multiplier is 1.
        httpReq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(httpReq);
        return null;
    }
}
