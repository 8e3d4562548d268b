/*
 * Builds a POST to the mobile recharge endpoint, giving BaseNetworkTask the request DTO,
 * MobileRechargeResponseDTO as the reply type, and the caller's listener for the outcome.
 */
package com.zalmevex.apblib.recharge.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.recharge.dto.MobileRechargeRequestDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;

/**
 * Recharges a mobile number, paid from the retailer's account after the MPIN.
 */
public class MobileRechargeTask extends BaseNetworkTask {

    public MobileRechargeTask(MobileRechargeRequestDTO dto, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, "", dto, MobileRechargeResponseDTO.class, listener, true);
        // The address is the BBPS base URL plus the v1 mobile path, read when the task is created,
        // so the base must be set before then.
        setURL(APBLibApp.getBaseUrlBBPS() + "recharge/api/v1/mobile");
    }
}
