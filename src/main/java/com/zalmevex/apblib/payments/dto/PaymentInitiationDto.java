/*
 * Carries the details a payment starts from between Android components as one JSON string. Writing
 * and reading must use the same Gson form: writeToParcel stores the whole object as a single
 * string and CREATOR rebuilds it from that string.
 */
package com.zalmevex.apblib.payments.dto;

public class PaymentInitiationDto implements android.os.Parcelable {
    private String biometricConsent;
    private String customerId;
    private String enquiryUrl;
    private String insuranceId;
    private String insuranceProductId;
    private String paymentBy;
    private String paymentFor;
    private String paymentMode;
    private String premiumAmt;
    private String purposeCode;
    private String remarks;
    private String sourceId;

    public String getBiometricConsent() {
        return biometricConsent;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEnquiryUrl() {
        return enquiryUrl;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getInsuranceProductId() {
        return insuranceProductId;
    }

    public String getPaymentBy() {
        return paymentBy;
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPremiumAmt() {
        return premiumAmt;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSourceId() {
        return sourceId;
    }

    // Parcelled as its JSON form, the way the web page hands it over.
    @Override
    public int describeContents() {
        // Zero: the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson writes every instance field and leaves out nulls by default, so a field that was
        // null comes back null; flags are not used.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<PaymentInitiationDto> CREATOR = new Creator<PaymentInitiationDto>() {
        @Override
        public PaymentInitiationDto createFromParcel(android.os.Parcel source) {
            // Reads the one string written by writeToParcel; CREATOR is static, so Gson neither
            // writes nor expects it.
            return new com.google.gson.Gson().fromJson(source.readString(), PaymentInitiationDto.class);
        }

        @Override
        public PaymentInitiationDto[] newArray(int size) {
            return new PaymentInitiationDto[size];
        }
    };
}
