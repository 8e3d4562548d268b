/*
 * DataBean and TransactionStatusDetail are each filled by Gson from the keys in their
 * SerializedName annotations and parceled by hand. In both, writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, so adding, removing or reordering a field
 * needs the same change in both places, or each later field reads the wrong bytes. DataBean nests
 * its list of details, written and read through TransactionStatusDetail.CREATOR.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of an insurance payment: the payment's status, the payment request (prId, purpose
 * code and reference), the customer, the amount and the biller, and the message to show. The data
 * travels to the result screens as "payment_data".
 */
public class VehicleInsPaymentResponseDto extends CommonResponseDTO<VehicleInsPaymentResponseDto.DataBean> {
    public static class DataBean implements Parcelable {
        /**
         * FragmentShopInsPaymentResult treats 0 as a done payment; being an int, a status missing
         * from the JSON also stays 0.
         */
        @SerializedName("status")
        private int status;

        @SerializedName("customerNumber")
        private String customerNumber;

        @SerializedName("prId")
        private String prId;

        /**
         * The key is spelled puporseCode and the getter keeps that spelling; changing the key
         * would stop Gson from filling the field.
         */
        @SerializedName("puporseCode")
        private String puporseCode;

        @SerializedName("purposeRefNo")
        private String purposeRefNo;

        /**
         * A whole number, parceled with writeInt like status.
         */
        @SerializedName("totalAmount")
        private int totalAmount;

        @SerializedName("narration")
        private String narration;

        @SerializedName("billerName")
        private String billerName;

        @SerializedName("txnMessage")
        private String txnMessage;

        /**
         * Null when the reply has no such list; the Parcel keeps that null.
         */
        @SerializedName("transactionStatusDetails")
        private java.util.List<TransactionStatusDetail> transactionStatusDetails;

        /**
         * Gson can use this constructor, so each field starts at its Java default before parsing.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: status, four strings, totalAmount,
         * three strings, then the list.
         */
        protected DataBean(Parcel in) {
            status = in.readInt();
            customerNumber = in.readString();
            prId = in.readString();
            puporseCode = in.readString();
            purposeRefNo = in.readString();
            totalAmount = in.readInt();
            narration = in.readString();
            billerName = in.readString();
            txnMessage = in.readString();
            // Returns null when a null list was written, matching writeTypedList.
            transactionStatusDetails = in.createTypedArrayList(TransactionStatusDetail.CREATOR);
        }

        public int getStatus() {
            return status;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getPrId() {
            return prId;
        }

        public String getPuporseCode() {
            return puporseCode;
        }

        public String getPurposeRefNo() {
            return purposeRefNo;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public String getNarration() {
            return narration;
        }

        public String getBillerName() {
            return billerName;
        }

        public String getTxnMessage() {
            return txnMessage;
        }

        public java.util.List<TransactionStatusDetail> getTransactionStatusDetails() {
            return transactionStatusDetails;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeString(customerNumber);
            dest.writeString(prId);
            dest.writeString(puporseCode);
            dest.writeString(purposeRefNo);
            dest.writeInt(totalAmount);
            dest.writeString(narration);
            dest.writeString(billerName);
            dest.writeString(txnMessage);
            // writeTypedList writes the count, then each element through its own writeToParcel, or
            // -1 for a null list.
            dest.writeTypedList(transactionStatusDetails);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Bundle.getParcelable rebuild the data, as FragmentShopInsPaymentResult does with
         * payment_data.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /** One leg of the payment: the bank's fund-transfer transaction id and when it was made. */
    public static class TransactionStatusDetail implements Parcelable {
        @SerializedName("ftTxnId")
        private String ftTxnId;

        /**
         * Kept as the server's text; no date parsing is done here.
         */
        @SerializedName("transactionDateTime")
        private String transactionDateTime;

        public TransactionStatusDetail() {
        }

        /**
         * Reads the id, then the time, the order writeToParcel uses.
         */
        protected TransactionStatusDetail(Parcel in) {
            ftTxnId = in.readString();
            transactionDateTime = in.readString();
        }

        public String getFtTxnId() {
            return ftTxnId;
        }

        public String getTransactionDateTime() {
            return transactionDateTime;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ftTxnId);
            dest.writeString(transactionDateTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by DataBean's createTypedArrayList to rebuild each detail.
         */
        public static final Creator<TransactionStatusDetail> CREATOR = new Creator<TransactionStatusDetail>() {
            @Override
            public TransactionStatusDetail createFromParcel(Parcel in) {
                return new TransactionStatusDetail(in);
            }

            @Override
            public TransactionStatusDetail[] newArray(int size) {
                return new TransactionStatusDetail[size];
            }
        };
    }
}
