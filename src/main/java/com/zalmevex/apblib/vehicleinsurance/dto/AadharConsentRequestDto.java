package com.zalmevex.apblib.vehicleinsurance.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The request for the Aadhaar consent a retailer must give before an insurance journey: the retailer's number.
 */
public class AadharConsentRequestDto {

    @SerializedName("retailerMsisdn")
    private String retailerMsisdn;

    public String getRetailerMsisdn() {
        return retailerMsisdn;
    }

    public void setRetailerMsisdn(String retailerMsisdn) {
        this.retailerMsisdn = retailerMsisdn;
    }
}
