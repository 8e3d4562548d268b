/*
 * Extends APBRequest2 so that every request built with it carries extra headers on top of the ones
 * the parent supplies. Request headers get the access token, a user id, a session id, fixed actor
 * and channel values, and device details. Login location fields and the mobile number are added
 * only when a non-empty value is stored. Volley asks for these headers when it sends the request,
 * so the values are read from shared preferences at send time, not at construction.
 */
package com.zalmevex.apblib.task;

import android.content.Context;

import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class CustomerMpinResetRequestWrapper extends APBRequest2 {
    public CustomerMpinResetRequestWrapper(int method, String url, String jsonData, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonData, listener, errorListener, context);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

        // Adds nothing; the body parameters are exactly the parent's.
        return super.getParams();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // Entries are put straight into the map the parent returns, so that map must accept
        // additions; a key written later replaces an earlier one of the same name.
        Map<String, String> params = super.getHeaders();
        params.put("x-access-token", APBSharedPrefrenceUtil.getToken());

        String sid = APBSharedPrefrenceUtil.getLoginLocation();
        // The five location-related headers are either all added or all left out, depending only
        // on whether a login location is stored.
        if (!StringUtils.isEmptyOrNull(sid)) {
            params.put("location-ret", sid);
            params.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
            params.put("longitude", APBSharedPrefrenceUtil.getLoginLocationLongitude());
            params.put("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
            params.put("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
        }

        params.put("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        params.put("feSessionId", Util.sessionId());
        params.put("actorType","RET");
        params.put("Channel","RAPP");

        // Set only when the stored number is non-empty, so an empty mobileNo header is never sent.
        if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null
                && APBSharedPrefrenceUtil.getString("mobileNo", "").length() > 0)
            params.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));

        // The manufacturer and the device are combined by getSeparatedString with "/" as the
        // separator.
        String deviceName = StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice());
        String ipAddress = DeviceUtils.getIpAddress();
        String osVersion = DeviceUtils.getOSVersion();
        String osApi = String.valueOf(DeviceUtils.getOSVersionApiLevel());
        String appName = DeviceUtils.getAppVersionName();
        // Not a copy: postHeaders is the same map as params, so the entries below join those added
        // above.
        Map<String, String> postHeaders = params;
        postHeaders.put("DEVICE-NAME", deviceName);
        postHeaders.put("IPADDRESS", ipAddress);
        postHeaders.put("OSVERSION", osVersion);
        postHeaders.put("OSAPILEVEL", osApi);
        postHeaders.put("APB-APPVERSION", appName);

        return postHeaders;

    }
}
