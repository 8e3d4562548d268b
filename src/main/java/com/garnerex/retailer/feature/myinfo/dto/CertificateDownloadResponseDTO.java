/*
 * The download reply adds one text field to GenericResponseDTO; the image must be Base64 decoded
 * before it can be shown or saved.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * The certificate, as a Base64 encoded image.
 */
public class CertificateDownloadResponseDTO extends GenericResponseDTO {

    @SerializedName("attachment")
    private String attachment;

    public String getAttachment() {
        return attachment;
    }
}
