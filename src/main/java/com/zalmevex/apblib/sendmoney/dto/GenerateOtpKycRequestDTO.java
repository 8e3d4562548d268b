/*
 * Holds four request strings (customerId, feSessionId, opMode, appVersion), each set only by its
 * setter and null until then; opMode takes any text, since nothing here restricts it.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class GenerateOtpKycRequestDTO {
    private String customerId;
    private String feSessionId;
    private String opMode;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setOpMode(String opMode) {
        this.opMode = opMode;
    }
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
