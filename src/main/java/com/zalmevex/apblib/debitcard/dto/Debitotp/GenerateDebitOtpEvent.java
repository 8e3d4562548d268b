/*
 * Holds one OtpResponse so an OTP-generation result can be passed on as a single object; the
 * setter can replace it.
 */
package com.zalmevex.apblib.debitcard.dto.Debitotp;

public class GenerateDebitOtpEvent {
    private OtpResponse response;

    public GenerateDebitOtpEvent(OtpResponse response) {
        this.response = response;
    }

    public OtpResponse getResponse() {
        return response;
    }

    public void setResponse(OtpResponse response) {
        this.response = response;
    }
}
