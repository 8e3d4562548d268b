package com.garnerex.retailer.feature.login.event;

import com.google.gson.annotations.SerializedName;

/**
 * The biometric settings that the server sends the retailer: finger type, biometric types and
 * finger count, for onboarding and for AEPS.
 */
public class BiometricDTO {

    @SerializedName("fType")
    private String fType;

    @SerializedName("bType")
    private String bType;

    @SerializedName("aeps_fType")
    private String aepsFType;

    @SerializedName("aeps_bType")
    private String aepsBType;

    @SerializedName("fCount")
    private String fCount;

    @SerializedName("aeps_fCount")
    private String aepsFCount;

    public String getfType() {
        return fType;
    }

    public String getbType() {
        return bType;
    }

    public String getAepsFType() {
        return aepsFType;
    }

    public String getAepsBType() {
        return aepsBType;
    }

    public String getfCount() {
        return fCount;
    }

    public String getAepsFCount() {
        return aepsFCount;
    }
}
