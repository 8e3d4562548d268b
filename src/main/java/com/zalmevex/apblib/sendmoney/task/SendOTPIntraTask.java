/*
 * Describes a POST of a SendOTPIntraRequestDTO to the v2 OTP send path for BaseNetworkTask, with
 * SendOTPIntraResponseDTO as the reply type and the caller's listener for callbacks.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class SendOTPIntraTask extends BaseNetworkTask<SendOTPIntraResponseDTO> {

    private static final String SIT_BASE_URL = "https://staging.payments.example/ret150/enc/api/";
    private static final String ACTION = "v2/otp/send";

    public SendOTPIntraTask(SendOTPIntraRequestDTO data, BaseVolleyResponseListener mListener){
        super(Request.Method.POST, ACTION, data, SendOTPIntraResponseDTO.class, mListener,true);
        // The base URL is chosen per instance: production uses the app's base URL, and any other
        // build uses the fixed staging constant.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }
    }

}
