/*
 * Posts a caller-built JSON body to the CMS limit/panValidate action and publishes the result as a
 * generic BusEvent wrapping an APBCommonResponse, made from the CommonResponseDTO on success and
 * from the VolleyError on failure.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.google.gson.JsonObject;

public class ValidatePanNumberTask extends BaseNetworkTask<CommonResponseDTO> {
    private final String ACTION = "/limit/panValidate";
    /**
     * Built per instance from getBaseIP, so each new task picks up the base address current at its
     * creation.
     */
    private final String URL = APBLibApp.getBaseIP() + "v3/cms" + ACTION;
    private BaseVolleyResponseListener<CommonResponseDTO> mListener = new BaseVolleyResponseListener<CommonResponseDTO>() {
        @Override
        public void onResponse(CommonResponseDTO response) {
            BusProvider.getInstance().post(new BusEvent(new APBCommonResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new BusEvent(new APBCommonResponse(error)));
        }
    };

    public ValidatePanNumberTask(JsonObject jsonObject) {
        // The null listener passed to the base is replaced right after by mListener.
        super(Request.Method.POST, "", jsonObject, CommonResponseDTO.class, null, true);
        setResponseListener(mListener);
        setURL(URL);
    }


}
