package com.garnerex.retailer.feature.login.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for an OTP to be sent to the retailer's mobile number.
 */
public class SignUpOtpRequestDto extends GenericRequestDTO {

    @SerializedName("customerId")
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
