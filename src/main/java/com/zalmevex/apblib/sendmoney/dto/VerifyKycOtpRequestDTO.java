/*
 * Request body for checking the OTP sent for KYC. It holds the customer, front-end session, mode,
 * OTP and app version, all set through setters and null until set.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class VerifyKycOtpRequestDTO {
    private String customerId;
    private String feSessionId;
    private String opMode;
    private String otp;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setOpMode(String opMode) {
        this.opMode = opMode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
