/*
 * Posts a JSON body to the CMS send-email action and republishes the outcome on the app event bus
 * as a SendEmailReceiptResponse, built from the parsed CommonResponseDTO on success or from the
 * VolleyError on failure.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.response.SendEmailReceiptResponse;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.google.gson.JsonObject;

public class SendEmailReceiptTask extends BaseNetworkTask<CommonResponseDTO> {
    private final String ACTION = "/cmscomm/sendEmail";
    private final String URL = APBLibApp.getBaseIP() + "v3/cms" + ACTION;
    /**
     * Success and failure both post this one event type, so the event class alone does not say
     * which path ran.
     */
    private BaseVolleyResponseListener<CommonResponseDTO> mListener = new BaseVolleyResponseListener<CommonResponseDTO>() {
        @Override
        public void onResponse(CommonResponseDTO response) {
            BusProvider.getInstance().post(new SendEmailReceiptResponse(response));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new SendEmailReceiptResponse(error));
        }
    };

    public SendEmailReceiptTask(JsonObject jsonObject) {
        // The base gets an empty path and no listener; both are set just after, once mListener and
        // URL have been initialised.
        super(Request.Method.POST, "", jsonObject, CommonResponseDTO.class, null, true);
        setResponseListener(mListener);
        setURL(URL);
    }


}
