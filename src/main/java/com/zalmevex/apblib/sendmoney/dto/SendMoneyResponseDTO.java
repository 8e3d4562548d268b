/*
 * Offers two text values through getters only; unfilled ones read as null.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class SendMoneyResponseDTO {
    private String enquiryFlag;
    private String voltTxnId;

    public String getEnquiryFlag() {
        return enquiryFlag;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }
}
