/*
 * Enumerates the four outcomes a payment can end in, pairing each numeric code with a lowercase
 * string label so it can be passed between Android components as a Parcelable. Lookups by label or
 * by code scan the constants in declaration order and fall back to a default when nothing matches:
 * PENDING for an unknown label and FAILED for an unknown code. A parcel carries the code and then
 * the label, and CREATOR reads them back in that same order.
 */
package com.zalmevex.apblib.payments.postpayui;

import android.os.Parcel;
import android.os.Parcelable;

public enum TransactionStatus implements Parcelable {

    SUCCESS(0, "success"),
    FAILED(1, "failure"),
    PENDING(2, "pending"),
    API_FAILURE(3, "server_error");

    private int transactionStatusValue;
    private String transactionStatus;

    TransactionStatus(int statusValue, String transactionStatus) {

        this.transactionStatusValue = statusValue;
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(transactionStatusValue);
        dest.writeString(transactionStatus);
    }

    public static TransactionStatus getTransactionStatus(String transactionStatus){

        TransactionStatus[] statusList = TransactionStatus.values();

        for (TransactionStatus status:statusList) {
            // The comparison is case-sensitive and calls equals on the argument, so "Success"
            // returns PENDING and a null label throws NullPointerException instead of falling
            // back.
            if (transactionStatus.equals(status.transactionStatus)){
                return status;
            }
        }
        return PENDING;
    }

    public static TransactionStatus getTransactionStatus(int statusValue){

        TransactionStatus[] statusList = TransactionStatus.values();

        for (TransactionStatus status:statusList) {
            if (status.getStatusValue() == statusValue){
                return status;
            }
        }
        return FAILED;
    }

    public static final Creator<TransactionStatus> CREATOR = new Creator<TransactionStatus>() {
        @Override
        public TransactionStatus createFromParcel(Parcel parcel) {
            TransactionStatus[] values = TransactionStatus.values();
            // The parceled code is used as an index into values(). This works because each code
            // equals its constant's ordinal, so 3 reads back API_FAILURE. A code outside 0..3
            // throws ArrayIndexOutOfBoundsException.
            TransactionStatus status = values[parcel.readInt()];
            // consume the status name written by writeToParcel
            parcel.readString();
            return status;
        }

        @Override
        public TransactionStatus[] newArray(int size) {
            return new TransactionStatus[size];
        }
    };

    public int getStatusValue() {
        return transactionStatusValue;
    }
}
