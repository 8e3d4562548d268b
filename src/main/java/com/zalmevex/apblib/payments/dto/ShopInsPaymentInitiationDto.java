/*
 * Carries the amount, insurance id and retailer's mobile number of a shop insurance payment across
 * Android components, stored in the parcel as one Gson JSON string and rebuilt from it.
 */
package com.zalmevex.apblib.payments.dto;

public class ShopInsPaymentInitiationDto implements android.os.Parcelable {
    private String amount;
    private String insuranceId;
    private String retailerMobileNo;

    public String getAmount() {
        return amount;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getRetailerMobileNo() {
        return retailerMobileNo;
    }

    // Parcelled as its JSON form, the way the web page hands it over.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // All three fields go into a single string; nulls are left out and come back null.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<ShopInsPaymentInitiationDto> CREATOR = new Creator<ShopInsPaymentInitiationDto>() {
        @Override
        public ShopInsPaymentInitiationDto createFromParcel(android.os.Parcel source) {
            // Must read exactly the one string written above.
            return new com.google.gson.Gson().fromJson(source.readString(), ShopInsPaymentInitiationDto.class);
        }

        @Override
        public ShopInsPaymentInitiationDto[] newArray(int size) {
            return new ShopInsPaymentInitiationDto[size];
        }
    };
}
