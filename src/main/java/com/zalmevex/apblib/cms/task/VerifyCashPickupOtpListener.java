/*
 * Volley listener for cash-pickup OTP verification; it logs each outcome under the
 * VerifyCashPickupOtpTaskK tag and posts a CashPickupOtpVerifyEventK wrapping a
 * CashPickupOtpVerifyResponseK built from the JSON response or the VolleyError.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.cms.event.CashPickupOtpVerifyEventK;
import com.zalmevex.apblib.cms.response.CashPickupOtpVerifyResponseK;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class VerifyCashPickupOtpListener implements BaseVolleyResponseListener<JSONObject> {
    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.errorLog("VerifyCashPickupOtpTaskK", error.getMessage());
        BusProvider.getInstance()
                .post(new CashPickupOtpVerifyEventK(new CashPickupOtpVerifyResponseK(error)));
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.errorLog("VerifyCashPickupOtpTaskK", response.toString());
        BusProvider.getInstance()
                .post(new CashPickupOtpVerifyEventK(new CashPickupOtpVerifyResponseK(response)));
    }

    /**
     * Package-private, so only classes in this package create it.
     */
    VerifyCashPickupOtpListener() {
    }
}
