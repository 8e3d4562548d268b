package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

/**
 * The reply to skipping the forced upload, or the error that stopped it.
 */
public class SkipForceUploadModel extends APBCommonResponse<Object> {

    public SkipForceUploadModel(CommonResponseDTO<Object> response) {
        super(response);
    }

    public SkipForceUploadModel(VolleyError error) {
        super(error);
    }
}
