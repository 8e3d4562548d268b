package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer's address as the APY validation returns it, as one line of text. Travels inside the
 * customer data that the APY screens pass to each other in their arguments.
 */
public class ApyAddressDto implements Parcelable {
    private String notNullAddress;

    public ApyAddressDto() {
    }

    protected ApyAddressDto(Parcel in) {
        this.notNullAddress = in.readString();
    }

    public String getNotNullAddress() {
        return notNullAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notNullAddress);
    }

    public static final Creator<ApyAddressDto> CREATOR = new Creator<ApyAddressDto>() {
        @Override
        public ApyAddressDto createFromParcel(Parcel source) {
            return new ApyAddressDto(source);
        }

        @Override
        public ApyAddressDto[] newArray(int size) {
            return new ApyAddressDto[size];
        }
    };
}
