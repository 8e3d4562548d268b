package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for the retailer's certificate to be mailed; mode is the address.
 */
public class CertificateEmailRequestDTO extends GenericRequestDTO {

    @SerializedName("mode")
    private String mode;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
