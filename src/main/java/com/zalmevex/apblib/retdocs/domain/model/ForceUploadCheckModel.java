package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

/**
 * The reply to the forced upload check, or the error that stopped it.
 */
public class ForceUploadCheckModel extends APBCommonResponse<ForceUploadCheckModel.DataDTO> {

    public ForceUploadCheckModel(CommonResponseDTO<ForceUploadCheckModel.DataDTO> response) {
        super(response);
    }

    public ForceUploadCheckModel(VolleyError error) {
        super(error);
    }

    /** The reply as the server sends it. */
    public static class ResponseDTO extends CommonResponseDTO<DataDTO> {
    }

    public static class DataDTO {

        private boolean forceUpload;

        private int skipCount;

        public boolean isForceUpload() {
            return forceUpload;
        }

        public int getSkipCount() {
            return skipCount;
        }
    }
}
