/*
 * Fetches pension transaction history by POSTing PensionTransxHistoryRequestDto with encryption
 * on, then posts a BusEvent wrapping PensionTransxHistoryResponse, built from the
 * PensionHistoryResponseDto on success or from the VolleyError on failure. The action path is
 * chosen statically so it can be used inside the super call.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.PensionHistoryResponseDto;
import com.zalmevex.apblib.apy.dto.PensionTransxHistoryRequestDto;
import com.zalmevex.apblib.apy.response.PensionTransxHistoryResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class PensionTransxHistoryTask extends ApyBaseNetworkTask {

    private static final String ACTION = "apy/api/v1/transactionHistory";

    /**
     * Initialised after the superclass constructor but before the constructor body, so it is
     * non-null when registered.
     */
    private BaseVolleyResponseListener<PensionHistoryResponseDto> mListener = new BaseVolleyResponseListener<PensionHistoryResponseDto>() {
        @Override
        public void onResponse(PensionHistoryResponseDto dto) {
            BusProvider.getInstance().post(new BusEvent<>
                    (new PensionTransxHistoryResponse(dto)));
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            BusProvider.getInstance().post(new BusEvent<>(new PensionTransxHistoryResponse(e)));
        }
    };

    public PensionTransxHistoryTask(PensionTransxHistoryRequestDto requestDTO) {
        super(Request.Method.POST, getAction(), requestDTO, PensionHistoryResponseDto.class, null, true);
        // Null went to super as the listener; this attaches the real one.
        setResponseListener(mListener);
    }

    /*
     * This method returns ACTION to differentiate between UAT and PROD environments
     * */
    static String getAction(){
        // Example: non-production with IS_UAT_ENVIRONMENT true gives
        // "fineserve/UAT/apy/api/v1/transactionHistory"; production always gives
        // "apy/api/v1/transactionHistory", whatever the flag.
        if(APBLibApp.isProduction()){
            return ACTION;
        }else{
            if (APBLibApp.IS_UAT_ENVIRONMENT) {
                return "fineserve/UAT/" + ACTION;
            }else{
                return ACTION;
            }
        }
    }
}
