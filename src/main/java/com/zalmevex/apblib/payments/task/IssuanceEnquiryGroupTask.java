package com.zalmevex.apblib.payments.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.FTGroupIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.FTGroupIssuanceEnquiryResponse;
import com.zalmevex.apblib.util.BusProvider;

/**
 * Asks whether the policies of a group payment have been issued; posts an EnquiryEvent.
 */
public class IssuanceEnquiryGroupTask extends PaymentPlatformBaseTask {

    /**
     * The reply as Gson reads it: the common meta and data blocks, data being FTGroupIssuanceEnquiryResponseDto.
     */
    public static class Reply extends CommonResponseDTO<FTGroupIssuanceEnquiryResponseDto> {
    }

    private final BaseVolleyResponseListener<Reply> mListener = new BaseVolleyResponseListener<Reply>() {
        @Override
        public void onResponse(Reply response) {
            BusProvider.getInstance().post(new EnquiryEvent<>(new FTGroupIssuanceEnquiryResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new EnquiryEvent<>(new FTGroupIssuanceEnquiryResponse(error)));
        }
    };

    public IssuanceEnquiryGroupTask(String insuranceId) {
        super(Request.Method.GET, BASE_GROUP_CONTEXT + "issuance/enquiry/" + insuranceId, null, Reply.class, null, true);
        setResponseListener(mListener);
    }
}
