/*
 * Final holder of interactionId, msisdn and otpType strings, which OtpCocpRequestBean embeds as
 * its id field. All three start null and are set independently.
 */
package com.zalmevex.cocp.data.model;

public final class IDCocp {
    private String interactionId;
    private String msisdn;
    private String otpType;

    public final String getInteractionId() {
        return interactionId;
    }

    public final String getMsisdn() {
        return msisdn;
    }

    public final String getOtpType() {
        return otpType;
    }

    public final void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public final void setOtpType(String otpType) {
        this.otpType = otpType;
    }
}
