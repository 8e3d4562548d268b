/*
 * Asks the CMS location-audit action about a transaction, sending an empty JSON body with the
 * transaction id in a txnid header, and publishes the result as a generic BusEvent wrapping an
 * APBCommonResponse.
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

import java.util.HashMap;

public class VerifyLatLogTask extends BaseNetworkTask<CommonResponseDTO> {
    private final String ACTION = "/forms/fetch/location/audit";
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

    public VerifyLatLogTask(String txnid) {
        // The body is always an empty object; the only request data is the header added below.
        super(Request.Method.POST, "", new JsonObject(), CommonResponseDTO.class, null, false);
        // The header map is built locally and handed to addHeaders; a null txnid is stored as is,
        // since HashMap accepts null values.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("txnid", txnid);
        setResponseListener(mListener);
        addHeaders(headers);
        setURL(URL);
    }


}
