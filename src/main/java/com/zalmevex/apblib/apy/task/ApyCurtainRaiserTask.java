/*
 * Fetches the Apy configuration with a GET that has no request body and encryption on, and reports
 * the outcome on the shared event bus. Success and failure both post an ApyCurtainRaiserEvent, so
 * subscribers receive one event type whose ApyCurtainRaiserResponse was built from either the
 * CommonResponseDTO or the VolleyError.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.apy.event.ApyCurtainRaiserEvent;
import com.zalmevex.apblib.apy.response.ApyCurtainRaiserResponse;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class ApyCurtainRaiserTask extends ApyBaseNetworkTask {
    private static final String ACTION = "api/v1/apy/config";

    BaseVolleyResponseListener<CommonResponseDTO> mListener;

    public ApyCurtainRaiserTask() {
        // An anonymous listener can't be created inside the super call because it would capture
        // this, so null goes to super and the real listener is registered at the end of the
        // constructor.
        super(Request.Method.GET, ACTION, null, CommonResponseDTO.class, null, true);
        mListener = new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onResponse(CommonResponseDTO dto) {
                BusProvider.getInstance().post(new ApyCurtainRaiserEvent(new ApyCurtainRaiserResponse(dto)));
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                BusProvider.getInstance().post(new ApyCurtainRaiserEvent(new ApyCurtainRaiserResponse(e)));
            }
        };
        setResponseListener(mListener);
    }
}
