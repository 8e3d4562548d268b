package com.zalmevex.apblib.cms.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the SendEmailReceipt call, read from CommonResponseDTO, or the Volley error when the call
 * failed.
 */
public class SendEmailReceiptResponse extends APBCommonResponse {

    public SendEmailReceiptResponse(CommonResponseDTO response) {
        super(response);
    }

    public SendEmailReceiptResponse(VolleyError error) {
        super(error);
    }
}
