/*
 * Gson maps the reply's data object into DataDTO, whose single field is read back as received.
 */
package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The retailer's training certificate, as a Base64 encoded image.
 */
public class DownloadCertificateResponseDto extends CommonResponseDTO<DownloadCertificateResponseDto.DataDTO> {

    public static class DataDTO {
        /**
         * Null when the data object has no certificateBytes key.
         */
        @SerializedName("certificateBytes")
        private String certificateBytes;

        public String getCertificateBytes() {
            return certificateBytes;
        }
    }
}
