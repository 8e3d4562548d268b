/*
 * Holds a premium payment reply and makes its data Parcelable, so it can go into a Bundle. The
 * Parcel constructor and writeToParcel must handle the same six fields in the same order: five
 * strings, then the double. CREATOR rebuilds a DataBean through that constructor.
 */
package com.zalmevex.apblib.payments.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * The reply of a premium payment: the customer, the payment's purpose (code and partner's
 * reference), the bank's transaction id and time, and the amount. The data travels to the result
 * screen as "payment_data".
 */
public class InsurancePaymentResponseDto extends CommonResponseDTO<InsurancePaymentResponseDto.DataBean> {
    public static class DataBean implements Parcelable {
        private String customerNumber;
        private String purposeCode;
        private String partnerRefNo;
        private String transactionId;
        private String requestTimestamp;
        /**
         * Is 0.0 in a DataBean built with the no-argument constructor.
         */
        private double totalTxnAmount;

        public DataBean() {
        }

        /**
         * Reads in the exact order that writeToParcel writes; changing one without the other
         * shifts every later field.
         */
        protected DataBean(Parcel in) {
            customerNumber = in.readString();
            purposeCode = in.readString();
            partnerRefNo = in.readString();
            transactionId = in.readString();
            requestTimestamp = in.readString();
            totalTxnAmount = in.readDouble();
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        public String getPartnerRefNo() {
            return partnerRefNo;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getRequestTimestamp() {
            return requestTimestamp;
        }

        public double getTotalTxnAmount() {
            return totalTxnAmount;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(customerNumber);
            dest.writeString(purposeCode);
            dest.writeString(partnerRefNo);
            dest.writeString(transactionId);
            dest.writeString(requestTimestamp);
            dest.writeDouble(totalTxnAmount);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static field when it rebuilds a DataBean from a Parcel, for
         * example when reading it back from a Bundle.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the given size.
                return new DataBean[size];
            }
        };
    }
}
