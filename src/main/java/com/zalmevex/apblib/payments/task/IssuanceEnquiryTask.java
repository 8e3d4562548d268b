/*
 * Issues a GET for one insurance id's issuance state and posts the answer, or the Volley error, on
 * the bus as an EnquiryEvent of FTIssuanceInquiryResponse.
 */
package com.zalmevex.apblib.payments.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.FTIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.FTIssuanceInquiryResponse;
import com.zalmevex.apblib.util.BusProvider;

/**
 * Asks whether the policy of a paid insurance id has been issued; posts an EnquiryEvent.
 */
public class IssuanceEnquiryTask extends PaymentPlatformBaseTask {

    private final BaseVolleyResponseListener<FTIssuanceEnquiryResponseDto> mListener = new BaseVolleyResponseListener<FTIssuanceEnquiryResponseDto>() {
        @Override
        public void onResponse(FTIssuanceEnquiryResponseDto response) {
            // T is erased at run time, so every EnquiryEvent subscriber receives this alongside
            // the other enquiry tasks' events.
            BusProvider.getInstance().post(new EnquiryEvent<>(new FTIssuanceInquiryResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new EnquiryEvent<>(new FTIssuanceInquiryResponse(error)));
        }
    };

    public IssuanceEnquiryTask(String insuranceId) {
        // The id is appended as given, without encoding: id 123 gives BASE_CONTEXT +
        // "issuance/enquiry/123"; no request body is sent.
        super(Request.Method.GET, BASE_CONTEXT + "issuance/enquiry/" + insuranceId, null, FTIssuanceEnquiryResponseDto.class, null, true);
        setResponseListener(mListener);
    }
}
