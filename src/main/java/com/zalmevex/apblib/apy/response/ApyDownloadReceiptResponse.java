package com.zalmevex.apblib.apy.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.apy.dto.DownloadReceiptResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the ApyDownloadReceipt call, read from DownloadReceiptResponseDto, or the Volley error when the call
 * failed.
 */
public class ApyDownloadReceiptResponse extends APBCommonResponse<DownloadReceiptResponseDto.DataBean> {

    public ApyDownloadReceiptResponse(DownloadReceiptResponseDto response) {
        super(response);
    }

    public ApyDownloadReceiptResponse(VolleyError error) {
        super(error);
    }
}
