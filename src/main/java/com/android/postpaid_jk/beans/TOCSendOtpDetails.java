/*
 * Holds an msisdn and an otpToken that Gson maps from JSON keys of the same names. The @Expose
 * marks matter only when Gson is built to skip fields without that annotation.
 */
package com.android.postpaid_jk.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TOCSendOtpDetails {
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("otpToken")
    @Expose
    private String otpToken;

    public final String getMsisdn() {
        return msisdn;
    }

    public final String getOtpToken() {
        return otpToken;
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public final void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }
}
