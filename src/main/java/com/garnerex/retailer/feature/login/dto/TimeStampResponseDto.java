package com.garnerex.retailer.feature.login.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * The server time that the cash withdrawal authentication is made with.
 */
public class TimeStampResponseDto extends GenericResponseDTO {

    @SerializedName("timestamp")
    private String timestamp;

    public String getTimestamp() {
        return timestamp;
    }
}
