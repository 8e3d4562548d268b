package com.zalmevex.apblib.cms.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to the cash pickup OTP check: the session id that the pickup goes on with.
 */
public class CashPickupOtpVerifyDTO {
    @SerializedName("feSessionId")
    private String feSessionId;

    public String getFeSessionId() {
        return feSessionId;
    }
}
