/*
 * Builds a GET with no body to the mobile "enabled" endpoint under the BBPS base URL and gives
 * BaseNetworkTask CommonResponseDTO as the reply type, along with the caller's listener.
 */
package com.zalmevex.apblib.recharge.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;

/**
 * Asks whether mobile recharge is open for this retailer.
 */
public class MobileRechargeEnableTask extends BaseNetworkTask {

    public MobileRechargeEnableTask(BaseVolleyResponseListener listener) {
        super(Request.Method.GET, "", null, CommonResponseDTO.class, listener, true);
        // The base URL is read when the task is built, so it must already be set by then.
        setURL(APBLibApp.getBaseUrlBBPS() + "recharge/api/v1/mobile/enabled");
    }
}
