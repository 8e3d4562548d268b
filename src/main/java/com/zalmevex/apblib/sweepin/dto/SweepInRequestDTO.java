/*
 * Gson request body for a sweep-in that adds an amount and a consent text to the biometric request
 * fields. Both are serialized under their own names. The amount defaults to 0.0 and the text to an
 * empty string.
 */
package com.zalmevex.apblib.sweepin.dto;

import com.zalmevex.apblib.dto.BiometricRequestDTO;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
public final class SweepInRequestDTO extends BiometricRequestDTO {
    @SerializedName("amount")
    private double amount;

    @SerializedName("consentText")
    private String consentText = "";

    public final double getAmount() {
        return this.amount;
    }

    public final String getConsentText() {
        return this.consentText;
    }

    /**
     * No range check is done here, so any value, including zero or negative, is sent as given.
     */
    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setConsentText(String consentText) {
        // Null is rejected here, keeping the default empty string or a real value in the field.
        Intrinsics.checkNotNullParameter(consentText, "<set-?>");
        this.consentText = consentText;
    }
}
