/*
 * Gson request body that adds a consent text, serialized under "consentText", to the biometric
 * request fields. The text defaults to an empty string, so it is sent even when never set.
 */
package com.zalmevex.apblib.sweepin.dto;

import com.zalmevex.apblib.dto.BiometricRequestDTO;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
public final class CustomerBalanceRequestDTO extends BiometricRequestDTO {
    @SerializedName("consentText")
    private String consentText = "";

    public final String getConsentText() {
        return this.consentText;
    }

    public final void setConsentText(String consentText) {
        // Null is rejected at once, so the field is never null when serialized.
        Intrinsics.checkNotNullParameter(consentText, "<set-?>");
        this.consentText = consentText;
    }
}
