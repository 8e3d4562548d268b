/*
 * Issues a GET for the payment state of one insurance id and posts the result on the bus as an
 * EnquiryEvent of FTPaymentInquiryResponse, whether the call succeeded or failed.
 */
package com.zalmevex.apblib.payments.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.FTPaymentEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.FTPaymentInquiryResponse;
import com.zalmevex.apblib.util.BusProvider;

/**
 * Asks for the state of the payment of an insurance id; posts an EnquiryEvent.
 */
public class PaymentEnquiryTask extends PaymentPlatformBaseTask {

    private final BaseVolleyResponseListener<FTPaymentEnquiryResponseDto> mListener = new BaseVolleyResponseListener<FTPaymentEnquiryResponseDto>() {
        @Override
        public void onResponse(FTPaymentEnquiryResponseDto response) {
            BusProvider.getInstance().post(new EnquiryEvent<>(new FTPaymentInquiryResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // A failed call is posted too, so a subscriber waiting on the enquiry is not left
            // without an answer.
            BusProvider.getInstance().post(new EnquiryEvent<>(new FTPaymentInquiryResponse(error)));
        }
    };

    public PaymentEnquiryTask(String insuranceId) {
        // For id 123 the path is BASE_CONTEXT + "payment/enquiry/123"; it is a GET, so the body is
        // null.
        super(Request.Method.GET, BASE_CONTEXT + "payment/enquiry/" + insuranceId, null, FTPaymentEnquiryResponseDto.class, null, true);
        setResponseListener(mListener);
    }
}
