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
        @SerializedName("status")
        private int status;

        @SerializedName("customerNumber")
        private String customerNumber;

        @SerializedName("prId")
        private String prId;

        @SerializedName("puporseCode")
        private String puporseCode;

        @SerializedName("purposeRefNo")
        private String purposeRefNo;

        @SerializedName("totalAmount")
        private int totalAmount;

        @SerializedName("narration")
        private String narration;

        @SerializedName("billerName")
        private String billerName;

        @SerializedName("txnMessage")
        private String txnMessage;

        public DataBean() {
        }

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
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
}
