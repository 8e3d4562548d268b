/*
 * Holds one request's values with a getter and setter for each, except retailer, which has only a
 * setter. It is Parcelable through Gson: writeToParcel turns the whole object into one JSON string
 * and CREATOR parses that string into a new instance, so the two sides share no field order and a
 * new field travels with no change to either.
 */
package com.zalmevex.apblib.pmjjby.dto;

public class RequestData implements android.os.Parcelable {
    private String amount;
    private String consentStr;
    private String custMsisdn;
    private String insuranceProductId;
    private String paymentMode;
    private String paymentType;
    private int pidType;
    private String prId;
    private String purposeCode;
    private String purposeRefNumber;
    private String retailer;
    private boolean usePHFlow;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getConsentStr() {
        return consentStr;
    }

    public void setConsentStr(String consentStr) {
        this.consentStr = consentStr;
    }

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public String getInsuranceProductId() {
        return insuranceProductId;
    }

    public void setInsuranceProductId(String insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getPidType() {
        return pidType;
    }

    public void setPidType(int pidType) {
        this.pidType = pidType;
    }

    public String getPrId() {
        return prId;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public String getPurposeRefNumber() {
        return purposeRefNumber;
    }

    /**
     * Setter only; retailer still travels through the parcel, since Gson writes every
     * non-transient field.
     */
    public void setRetailer(String retailer) {
        this.retailer = retailer;
    }

    /**
     * Named get rather than is; Gson reads the field directly, so the getter's name does not
     * change the JSON.
     */
    public boolean getUsePHFlow() {
        return usePHFlow;
    }

    public void setUsePHFlow(boolean usePHFlow) {
        this.usePHFlow = usePHFlow;
    }

    public void setPurposeRefNumber(String purposeRefNumber) {
        this.purposeRefNumber = purposeRefNumber;
    }

    // Parcelled as its JSON form.
    @Override
    public int describeContents() {
        // 0 because nothing written holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // A new Gson per call; null fields are left out of the string by Gson's defaults and come
        // back null anyway.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(android.os.Parcel source) {
            // A JSON null read back gives null instead of an instance; Gson fills the fields
            // directly, skipping the setters.
            return new com.google.gson.Gson().fromJson(source.readString(), RequestData.class);
        }

        @Override
        public RequestData[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new RequestData[size];
        }
    };
}
