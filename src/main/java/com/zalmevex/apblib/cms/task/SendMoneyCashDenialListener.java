/*
 * Volley listener for the cash-denial send-money request; it logs each outcome under the
 * CMSSendMoneyCDTask tag and posts a SendMoneyCashPickupEventK wrapping a
 * SendMoneyCashPickUpResponseK, so denial results arrive on the bus as the same event type the
 * cash-pickup listener posts.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.cms.event.SendMoneyCashPickupEventK;
import com.zalmevex.apblib.cms.response.SendMoneyCashPickUpResponseK;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class SendMoneyCashDenialListener implements BaseVolleyResponseListener<JSONObject> {
    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.errorLog("CMSSendMoneyCDTask", error.getMessage());
        BusProvider.getInstance()
                .post(new SendMoneyCashPickupEventK(new SendMoneyCashPickUpResponseK(error)));
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.errorLog("CMSSendMoneyCDTask", response.toString());
        BusProvider.getInstance()
                .post(new SendMoneyCashPickupEventK(new SendMoneyCashPickUpResponseK(response)));
    }

    /**
     * Package-private, so only classes in this package can create it.
     */
    SendMoneyCashDenialListener() {
    }
}
