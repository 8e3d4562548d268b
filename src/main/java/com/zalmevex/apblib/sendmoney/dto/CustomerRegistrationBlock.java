/*
 * Carries six customer text fields between screens by flattening them into a Parcel and rebuilding
 * them through CREATOR, which calls the Parcel constructor.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A money-transfer customer being registered, as the registration screen hands it to the OTP
 * screen (in a Bundle, hence Parcelable).
 */
public class CustomerRegistrationBlock implements Parcelable {
    public String address;
    public String customerFirstName;
    public String customerId;
    public String customerLastName;
    public String dateofBirth;
    public String pincode;

    public CustomerRegistrationBlock() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them, because a Parcel keeps no
     * field names; swapping two lines here would put, say, the first name into address.
     */
    protected CustomerRegistrationBlock(Parcel in) {
        address = in.readString();
        customerFirstName = in.readString();
        customerId = in.readString();
        customerLastName = in.readString();
        dateofBirth = in.readString();
        pincode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(customerFirstName);
        dest.writeString(customerId);
        dest.writeString(customerLastName);
        dest.writeString(dateofBirth);
        dest.writeString(pincode);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android looks this field up by name to rebuild single instances and
     * typed arrays.
     */
    public static final Creator<CustomerRegistrationBlock> CREATOR = new Creator<CustomerRegistrationBlock>() {
        @Override
        public CustomerRegistrationBlock createFromParcel(Parcel in) {
            return new CustomerRegistrationBlock(in);
        }

        @Override
        public CustomerRegistrationBlock[] newArray(int size) {
            return new CustomerRegistrationBlock[size];
        }
    };
}
