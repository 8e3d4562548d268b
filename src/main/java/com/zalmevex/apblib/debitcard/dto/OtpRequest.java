/*
 * Request body that asks for an OTP for a mobile number within a front-end session.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.google.gson.annotations.SerializedName;

/**
 * This class is having the WebService request data of OTPRequest.
 */
public class OtpRequest {

    /**
     * Sent under the key "mobileNumber". As a Long the value goes out as a JSON number, so leading
     * zeros are lost.
     */
    @SerializedName("mobileNumber")
    private Long customerNumber;

    @SerializedName("feSessionId")
    private String feSessionId;


    public Long getCustomerNumber() {
        return customerNumber;
    }

    public String getFeSessionId() {
        return feSessionId;
    }



    public void setCustomerNumber(Long customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }



}
