/*
 * Fetches registration info for a customer by POSTing ApyValidateCustomerRequestDto with
 * encryption on; the outcome is posted to the shared bus as a BusEvent wrapping
 * ApyCustomerValidateResponse, built from either the DTO or the VolleyError.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.apy.dto.ApyValidateCustomerRequestDto;
import com.zalmevex.apblib.apy.response.ApyCustomerValidateResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class ApyValidateCustomerTask extends ApyBaseNetworkTask {

    private static final String ACTION = "apy/api/v1/registrationInfo";

    /**
     * A field initialiser runs after the superclass constructor returns and before the rest of
     * this constructor, so mListener is already set when it is registered below.
     */
    private BaseVolleyResponseListener<ApyCustomerValidateResponseDto> mListener = new BaseVolleyResponseListener<ApyCustomerValidateResponseDto>() {
        @Override
        public void onResponse(ApyCustomerValidateResponseDto dto) {
            BusProvider.getInstance().post(new BusEvent<>
                    (new ApyCustomerValidateResponse(dto)));
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            BusProvider.getInstance().post(new BusEvent<>(new ApyCustomerValidateResponse(e)));
        }
    };

    public ApyValidateCustomerTask(ApyValidateCustomerRequestDto requestDTO) {
        // The action is computed statically here because no instance method can run before super
        // returns.
        super(Request.Method.POST, getAction(), requestDTO, ApyCustomerValidateResponseDto.class, null, true);
        setResponseListener(mListener);
    }

    /*
     * This method returns ACTION to differentiate between UAT and PROD environments
     * */
    static String getAction(){
        // Non-production with IS_UAT_ENVIRONMENT true gives
        // "fineserve/UAT/apy/api/v1/registrationInfo"; production ignores the flag and returns the
        // bare action.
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
