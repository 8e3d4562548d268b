/*
 * Starts a PMSBY payment by POSTing the request DTO to the pay-hub "initiatePayment" endpoint. The
 * reply, or the failure, is wrapped in a PmsbyPayHubResponse and posted on the shared bus as a
 * PmsbyPayHubEvent, so the caller learns the outcome only by subscribing to that event. Errors are
 * logged with their message and successes with the response text.
 */
package com.zalmevex.apblib.pmsby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.task.PaymentPlatformBaseTask;
import com.zalmevex.apblib.pmsby.dto.PmsbyPayHubRequestDto;
import com.zalmevex.apblib.pmsby.event.PmsbyPayHubEvent;
import com.zalmevex.apblib.pmsby.response.PmsbYPayHubResponseDto;
import com.zalmevex.apblib.pmsby.response.PmsbyPayHubResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class PmsbyInitiatePaymentTask extends PaymentPlatformBaseTask {

    private BaseVolleyResponseListener<PmsbYPayHubResponseDto> mListener =
            new BaseVolleyResponseListener<PmsbYPayHubResponseDto>() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    LogUtils.errorLog("PmsbyInitiatePaymentTask", error.getMessage());
                    BusProvider.getInstance().post(new PmsbyPayHubEvent(new PmsbyPayHubResponse(error)));
                }

                @Override
                public void onResponse(PmsbYPayHubResponseDto response) {

                    LogUtils.infoLog("PmsbyInitiatePaymentTask", response.toString());
                    BusProvider.getInstance().post(new PmsbyPayHubEvent(new PmsbyPayHubResponse(response)));
                }
            };

    public PmsbyInitiatePaymentTask(PmsbyPayHubRequestDto requestDto) {

        // The endpoint is the PMSBY mid URL followed by "initiatePayment", with the PMSBY base URL
        // passed to the base task as a separate argument.
        super(Request.Method.POST, APBLibApp.getPmsbyMidUrl() + "initiatePayment",
                APBLibApp.getPmsbyBaseURL(), requestDto, PmsbYPayHubResponseDto.class, null,
                true);
        // Registered in the constructor body because the field initializer only runs after the
        // super call has finished.
        setResponseListener(mListener);
    }
}
