/*
 * Immutable request value holding one consent string, which Gson writes and reads under the JSON
 * key consent.
 */
package com.garnerex.aeps.feature.microatm.modal.request.biometric;

import com.google.gson.annotations.SerializedName;

public final class Scope {

    @SerializedName("consent")
    private final String consent;

    public Scope(String consent) {
        this.consent = consent;
    }

    public final String getConsent() {
        return consent;
    }

}
