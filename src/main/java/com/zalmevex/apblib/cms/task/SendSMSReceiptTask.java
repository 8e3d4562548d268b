/*
 * Posts a JSON body to the CMS send-SMS action and posts a generic BusEvent wrapping an
 * APBCommonResponse, built from the CommonResponseDTO on success or from the VolleyError on
 * failure.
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

public class SendSMSReceiptTask extends BaseNetworkTask<CommonResponseDTO> {
    private final String ACTION = "/cmscomm/sendSms";
    private final String URL = APBLibApp.getBaseIP() + "v3/cms" + ACTION;
    /**
     * ValidatePanNumberTask and VerifyLatLogTask post this same BusEvent type, so the event class
     * alone does not say which request it answers.
     */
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

    public SendSMSReceiptTask(JsonObject jsonObject) {
        // Listener and URL are set after super(), once mListener and URL are initialised.
        super(Request.Method.POST, "", jsonObject, CommonResponseDTO.class, null, true);
        setResponseListener(mListener);
        setURL(URL);
    }


}
