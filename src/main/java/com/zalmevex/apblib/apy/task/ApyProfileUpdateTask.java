/*
 * Subscribes a customer by POSTing ApyProfileUpdateRequestDto with encryption on, then posts a
 * BusEvent wrapping ApyProfileUpdateResponse, built from either the DTO or the VolleyError. The
 * action path comes from a static getAction so it can be computed inside the super call.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateResponseDto;
import com.zalmevex.apblib.apy.response.ApyProfileUpdateResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class ApyProfileUpdateTask extends ApyBaseNetworkTask {
    BaseVolleyResponseListener<ApyProfileUpdateResponseDto> mListener;

    private static final String ACTION = "apy/api/v1/subscribe";

    public ApyProfileUpdateTask(ApyProfileUpdateRequestDto requestDTO) {
        // getAction must be static because instance methods can't be called in the argument list
        // of super.
        super(Request.Method.POST, getAction(), requestDTO, ApyProfileUpdateResponseDto.class, null,
            true);
        mListener = new BaseVolleyResponseListener<ApyProfileUpdateResponseDto>() {
            @Override
            public void onResponse(ApyProfileUpdateResponseDto dto) {
                BusProvider.getInstance().post(new BusEvent<>
                    (new ApyProfileUpdateResponse(dto)));
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                BusProvider.getInstance().post(new BusEvent<>(new ApyProfileUpdateResponse(e)));
            }
        };
        // Null was given to super as the listener; this installs the real one.
        setResponseListener(mListener);
    }

    /*
     * This method returns ACTION to differentiate between UAT and PROD environments
     * */
    static String getAction() {
        // Only the non-production case with IS_UAT_ENVIRONMENT true yields
        // "fineserve/UAT/apy/api/v1/subscribe"; both other paths return ACTION unchanged, the same
        // outcome as the one-line ternary in the Companion-based tasks.
        if (APBLibApp.isProduction()) {
            return ACTION;
        } else {
            if (APBLibApp.IS_UAT_ENVIRONMENT) {
                return "fineserve/UAT/" + ACTION;
            } else {
                return ACTION;
            }
        }
    }
}
