/*
 * Builds a POST to the DTH recharge endpoint, giving BaseNetworkTask the request DTO,
 * DTHRechargeResponseDTO as the reply type, and the caller's listener for the result.
 */
package com.zalmevex.apblib.recharge.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.recharge.dto.DTHRechargeRequestDTO;
import com.zalmevex.apblib.recharge.dto.DTHRechargeResponseDTO;

/**
 * Recharges a DTH account, paid from the retailer's account after the OTP and MPIN.
 */
public class DTHRechargeTask extends BaseNetworkTask {

    public DTHRechargeTask(DTHRechargeRequestDTO dto, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, "", dto, DTHRechargeResponseDTO.class, listener, true);
        // The address is the BBPS base URL plus a fixed path, read when the task is created, so
        // the base must be set before then.
        setURL(APBLibApp.getBaseUrlBBPS() + "recharge/api/v1/dth");
    }
}
