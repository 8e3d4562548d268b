package com.zalmevex.apblib.payments.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.FTGroupPaymentEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.FTGroupPaymentEnquiryResponse;
import com.zalmevex.apblib.util.BusProvider;

/**
 * Asks for the state of each payment of a group payment; posts an EnquiryEvent.
 */
public class PaymentEnquiryGroupTask extends PaymentPlatformBaseTask {

    /**
     * The reply as Gson reads it: the common meta and data blocks, data being FTGroupPaymentEnquiryResponseDto.
     */
    public static class Reply extends CommonResponseDTO<FTGroupPaymentEnquiryResponseDto> {
    }

    private final BaseVolleyResponseListener<Reply> mListener = new BaseVolleyResponseListener<Reply>() {
        @Override
        public void onResponse(Reply response) {
            BusProvider.getInstance().post(new EnquiryEvent<>(new FTGroupPaymentEnquiryResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new EnquiryEvent<>(new FTGroupPaymentEnquiryResponse(error)));
        }
    };

    public PaymentEnquiryGroupTask(String insuranceId) {
        super(Request.Method.GET, BASE_GROUP_CONTEXT + "payment/enquiry/" + insuranceId, null, Reply.class, null, true);
        setResponseListener(mListener);
    }
}
