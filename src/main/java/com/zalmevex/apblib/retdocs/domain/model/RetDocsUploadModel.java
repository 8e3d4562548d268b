package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

/**
 * The reply to a document upload, or the error that stopped it.
 */
public class RetDocsUploadModel extends APBCommonResponse<Object> {

    public RetDocsUploadModel(CommonResponseDTO<Object> response) {
        super(response);
    }

    public RetDocsUploadModel(VolleyError error) {
        super(error);
    }
}
