/*
 * Volley listener for the cash-pickup send-money request; it logs each outcome under the
 * CMSSendMoneyTask tag and posts a SendMoneyCashPickupEventK wrapping a
 * SendMoneyCashPickUpResponseK built from the JSON body or the VolleyError.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.cms.event.SendMoneyCashPickupEventK;
import com.zalmevex.apblib.cms.response.SendMoneyCashPickUpResponseK;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class SendMoneyCashPickUpListener implements BaseVolleyResponseListener<JSONObject> {
    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.errorLog("CMSSendMoneyTask", error.getMessage());
        BusProvider.getInstance()
                .post(new SendMoneyCashPickupEventK(new SendMoneyCashPickUpResponseK(error)));
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.errorLog("CMSSendMoneyTask", response.toString());
        BusProvider.getInstance()
                .post(new SendMoneyCashPickupEventK(new SendMoneyCashPickUpResponseK(response)));
    }

    /**
     * Package-private, so only classes in this package create it.
     */
    SendMoneyCashPickUpListener() {
    }
}
