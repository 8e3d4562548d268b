/*
 * Read-only result of a beneficiary account check. The fields have only getters, so they are
 * filled from the parsed reply, and each stays null when the reply lacks it.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class VerifyBeniAccountResponseDTO {
    private String beneName;
    private String enquiryFlag;
    private String errorCode;
    private String voltTxnId;

    public String getBeneName() {
        return beneName;
    }

    public String getEnquiryFlag() {
        return enquiryFlag;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }
}
