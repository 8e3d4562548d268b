/*
 * Takes the same request and reply types as MobileRechargeTask but posts to the v2.1 mobile path;
 * the reply's data can carry a redirection URL where the payment continues. The payment channel
 * held by RechargeViewModel indicates which of the two recharge tasks applies.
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
 * Recharges a mobile number through payment channel 2.1, where the payment is taken by the payment channel.
 */
public class MobileRechargeTaskWithPaymentChannel2point1 extends BaseNetworkTask {

    public MobileRechargeTaskWithPaymentChannel2point1(MobileRechargeRequestDTO dto, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, "", dto, MobileRechargeResponseDTO.class, listener, true);
        // The only difference from MobileRechargeTask is this v2.1 path, built from the BBPS base
        // URL when the task is created.
        setURL(APBLibApp.getBaseUrlBBPS() + "recharge/api/v2.1/mobile");
    }
}
