package com.zalmevex.apblib.payments.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.InsuranceUseCaseEnquiryRequestDto;
import com.zalmevex.apblib.payments.dto.InsuranceUseCaseEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.InsuranceUseCaseInquiryResponse;
import com.zalmevex.apblib.util.BusProvider;

/**
 * Asks the partner's enquiry URL for the state of a policy bought through a use case; posts an EnquiryEvent.
 */
public class InsuranceUseCaseEnquiryTask extends PaymentPlatformBaseTask {

    private final BaseVolleyResponseListener<InsuranceUseCaseEnquiryResponseDto> mListener = new BaseVolleyResponseListener<InsuranceUseCaseEnquiryResponseDto>() {
        @Override
        public void onResponse(InsuranceUseCaseEnquiryResponseDto response) {
            BusProvider.getInstance().post(new EnquiryEvent<>(new InsuranceUseCaseInquiryResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new EnquiryEvent<>(new InsuranceUseCaseInquiryResponse(error)));
        }
    };

    public InsuranceUseCaseEnquiryTask(String enquiryUrl, InsuranceUseCaseEnquiryRequestDto requestDto) {
        super(Request.Method.POST, "", requestDto, InsuranceUseCaseEnquiryResponseDto.class, null, true);
        setResponseListener(mListener);
        setURL(enquiryUrl);
    }
    /** The waits (ms) before each of the enquiries that follow a payment, one per attempt. */
    public static final int[] REQUEST_DELAY = new int[]{10 * 1000, 10 * 1000, 10 * 1000};
}
