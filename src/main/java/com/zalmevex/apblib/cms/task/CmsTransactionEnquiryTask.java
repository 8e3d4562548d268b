package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

/**
 * Asks the payment hub for the final state of a CMS transaction still pending, by its payment
 * request id (order id).
 */
public class CmsTransactionEnquiryTask extends BaseNetworkRxTask<CommonResponseDTO> {
    private final String ACTION = "/transaction/enquiry/";

    public CmsTransactionEnquiryTask(String prId) {
        super(Request.Method.GET, "", null, CommonResponseDTO.class, true);
        setURL(APBLibApp.getBaseIP() + "v3/cms" + ACTION + prId);
    }
}
