/*
 * Looks up one insurance transaction with a GET to the insurance platform path that ends in the
 * transaction id. The result is posted on the shared bus as a PmsbyEnquiryEvent wrapping a
 * PmsbyInquiryResponse, built from the parsed DTO or from the VolleyError. Subscribers therefore
 * get both outcomes through one event type.
 */
package com.zalmevex.apblib.pmsby.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.task.PaymentPlatformBaseTask;
import com.zalmevex.apblib.pmsby.dto.PmsbyEnquiryResponseDto;
import com.zalmevex.apblib.pmsby.event.PmsbyEnquiryEvent;
import com.zalmevex.apblib.pmsby.response.PmsbyInquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class PmsbyEnquiryTask extends PaymentPlatformBaseTask {

    private BaseVolleyResponseListener<PmsbyEnquiryResponseDto> mListener =
            new BaseVolleyResponseListener<PmsbyEnquiryResponseDto>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog("PmsbyEnquiryTask", error.getMessage());
            BusProvider.getInstance().post(new PmsbyEnquiryEvent<>(new PmsbyInquiryResponse(error)));
        }

        @Override
        public void onResponse(PmsbyEnquiryResponseDto response) {

            LogUtils.errorLog("PmsbyEnquiryTask", response.toString());
            BusProvider.getInstance().post(new PmsbyEnquiryEvent<>(new PmsbyInquiryResponse(response)));
        }
    };

    /**
     * Seven waits in milliseconds, rising from 2000 to 15000, which add up to 44000.
     */
    public static final int[] REQUEST_DELAY =
            new int[]{2000, 3000, 3000, 5000, 7000, 9000, 15000};

    public PmsbyEnquiryTask(String txnId) {

        // The id is appended to the path with no encoding. The body is null because a GET has
        // none.
        super(Request.Method.GET, "insurancePlatform/api/v1/insurance/" + txnId, null,
                PmsbyEnquiryResponseDto.class, null, true);
        // The listener field is assigned by its initializer after super returns, so it is non-null
        // here but could not have been passed to the super call.
        setResponseListener(mListener);
    }
}
