package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * The statement of account as a file: its name and its bytes, Base64 encoded.
 */
public class RetailerSOADownloadResponseDTO extends CommonResponseDTO<Object> {

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("soaByteData")
    private String soaByteData;

    public String getFileName() {
        return fileName;
    }

    public String getSoaByteData() {
        return soaByteData;
    }
}
