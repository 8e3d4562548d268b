/*
 * Body of a shop insurance payment, filled through setters only; the amount is kept as text, and
 * the field names, mPIN with its case, are the keys a reflective serializer uses.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

public class ShopInsPaymentRequestDto {
    private String amount;
    private String feSessionId;
    private String insuranceId;
    private String mPIN;
    private String retailerMobileNo;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setmPIN(String mPIN) {
        this.mPIN = mPIN;
    }

    public void setRetailerMobileNo(String retailerMobileNo) {
        this.retailerMobileNo = retailerMobileNo;
    }
}
