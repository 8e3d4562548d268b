/*
 * Gson fills otpStatus and additionalData from JSON keys of the same names, but only otpStatus has
 * a getter, so additionalData cannot be read from outside.
 */
package com.android.postpaid_jk.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TOCVerifyOtpDetails {
    @SerializedName("additionalData")
    @Expose
    private String additionalData;
    @SerializedName("otpStatus")
    @Expose
    private String otpStatus;

    public final String getOtpStatus() {
        return otpStatus;
    }
}
