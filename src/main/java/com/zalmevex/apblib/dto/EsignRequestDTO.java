package com.zalmevex.apblib.dto;

/**
 * The biometric request that starts a customer's eSign.
 */
public class EsignRequestDTO extends BiometricRequestDTO {

    private String custMsisdn;

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }
}
