/*
 * Volley request used by these calls: it keeps the parent request's body, method and listeners and
 * only adds headers. The headers mix fixed literals with session values read from the shared
 * static CustomerProfile fields at the moment Volley asks for them.
 */
package com.zalmevex.apblib.physicalproof.network;

import android.content.Context;

import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class AOCRequestWrapper extends APBRequest2 {

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Starts from the parent's headers so those are kept; each put below replaces a parent
        // entry with the same name, such as Content-Type.
        Map<String, String> headerMap = super.getHeaders();
        headerMap.put("User-Agent", Util.getUserAgentString());
        headerMap.put("ContentId", Util.sessionId());
        headerMap.put("Channel", "RAPP");
        headerMap.put("sessionId", CustomerProfile.sessionId);
        headerMap.put("customerhandletype", "SBA");
        headerMap.put("Content-Type", "application/json");
        // The Referrer and customerMobileNum pair is sent only when the referer string is valid;
        // otherwise neither header is added.
        if (Util.isValidString(CustomerProfile.referer)) {
            headerMap.put("Referrer", CustomerProfile.referer);
            headerMap.put("customerMobileNum", CustomerProfile.refererCustNo);
        }
        return headerMap;
    }

    public AOCRequestWrapper(int method, String url, String requestBody, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener, Context context) {
        super(method, url, requestBody, responseListener, errorListener, context);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return super.getParams();
    }
}
