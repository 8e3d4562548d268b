/*
 * Sends a GET to the insurance partner list endpoint and turns both outcomes into a bus event. A
 * parsed PartnerListResponseDto or a VolleyError is wrapped in PartnerListResponse inside a
 * BusEvent and posted for subscribers such as PartnerListFragment.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.apy.task.ApyBaseNetworkTask;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.vehicleinsurance.dto.PartnerListResponseDto;
import com.zalmevex.apblib.vehicleinsurance.response.PartnerListResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class PartnerListFetchTask extends ApyBaseNetworkTask {
    private static final String LOG_TAG = "PartnerListFetchTask";

    BaseVolleyResponseListener<PartnerListResponseDto> mListener;

    public PartnerListFetchTask() {
        super(Request.Method.GET, "fineserve/api/v1/insurance/partner/list", null,
                PartnerListResponseDto.class, null, true);
        mListener = new BaseVolleyResponseListener<PartnerListResponseDto>() {
            @Override
            public void onResponse(PartnerListResponseDto response) {
                // Logs the whole DTO through the error-level logger before posting it.
                LogUtils.errorLog(LOG_TAG, "PartnerListResponseDTO = " + response.toString());
                BusProvider.getInstance().post(new BusEvent<>(new PartnerListResponse(response)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are posted on the same event type as successes, so a subscriber can
                // only tell them apart by what the response holds.
                BusProvider.getInstance().post(new BusEvent<>(new PartnerListResponse(error)));
            }
        };
        setResponseListener(mListener);

    }
}
