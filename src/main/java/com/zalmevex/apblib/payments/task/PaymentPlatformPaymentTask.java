/*
 * POSTs a payment request to the payment path under the inherited BASE_CONTEXT, then posts the
 * reply or the Volley error as a PaymentEvent of InsurancePaymentResponse.
 */
package com.zalmevex.apblib.payments.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.InsurancePaymentRequestDto;
import com.zalmevex.apblib.payments.dto.InsurancePaymentResponseDto;
import com.zalmevex.apblib.payments.event.PaymentEvent;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.util.BusProvider;

/**
 * Pays through the insurance payment platform; posts a PaymentEvent of InsurancePaymentResponse.
 */
public class PaymentPlatformPaymentTask extends PaymentPlatformBaseTask {

    private final BaseVolleyResponseListener<InsurancePaymentResponseDto> mListener = new BaseVolleyResponseListener<InsurancePaymentResponseDto>() {
        @Override
        public void onResponse(InsurancePaymentResponseDto response) {
            // Posts the same event and response types as InsurancePaymentTask, so a PaymentEvent
            // subscriber cannot tell by type which task sent it.
            BusProvider.getInstance().post(new PaymentEvent<>(new InsurancePaymentResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new PaymentEvent<>(new InsurancePaymentResponse(error)));
        }
    };

    public PaymentPlatformPaymentTask(InsurancePaymentRequestDto requestDto) {
        super(Request.Method.POST, BASE_CONTEXT + "payment", requestDto, InsurancePaymentResponseDto.class, null, true);
        // Attached after super() because the listener field is only initialised once super()
        // returns.
        setResponseListener(mListener);
    }
}
