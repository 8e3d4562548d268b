/*
 * Volley JSON request that adds onboarding headers on top of those from APBRequest2. The session,
 * customer and referrer values are read from CustomerProfile's static fields each time the headers
 * are requested.
 */
package com.zalmevex.apblib.network;

import android.content.Context;

import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class OnBoardingRequestWrapper extends APBRequest2 {

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The entries below are put after the parent's, so any header of the same name from
        // APBRequest2 is replaced.
        Map<String, String> headerMap = super.getHeaders();
        headerMap.put("User-Agent", Util.getUserAgentString());
        headerMap.put("ContentId", Util.sessionId());
        headerMap.put("Channel", "RAPP");
        headerMap.put("sessionId", CustomerProfile.sessionId);
        headerMap.put("customerId", CustomerProfile.customerID);
        // Both referrer headers are sent only when Util.isValidString accepts the referrer;
        // otherwise neither is added.
        if (Util.isValidString(CustomerProfile.referer)) {
            headerMap.put("Referrer", CustomerProfile.referer);
            headerMap.put("customerMobileNum", CustomerProfile.refererCustNo);
        }
        return headerMap;
    }


    public OnBoardingRequestWrapper(int method, String url, String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, requestBody, listener, errorListener, context);

    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Delegates unchanged to APBRequest2.
        return super.getParams();
    }

}
