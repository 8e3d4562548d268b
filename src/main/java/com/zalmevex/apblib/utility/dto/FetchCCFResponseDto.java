package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of a convenience-fee fetch: the total fee to add to the payment.
 */
public class FetchCCFResponseDto extends GenericResponseDTO {

    @SerializedName("totalConvFee")
    private String totalConvFee;

    public String getTotalConvFee() {
        return totalConvFee;
    }

    public void setTotalConvFee(String totalConvFee) {
        this.totalConvFee = totalConvFee;
    }
}
