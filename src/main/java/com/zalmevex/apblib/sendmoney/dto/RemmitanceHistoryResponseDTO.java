/*
 * Holds a remittance history response as Gson parses it: status fields, a record count, a message
 * and a TxnRecords wrapper around a list of TxnRecord entries. Only TxnRecord is Parcelable, so
 * single transactions can be handed between Android components together with a few extra fields
 * set by code. TxnRecord's writeToParcel and its Parcel constructor must list the fields in the
 * same order.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemmitanceHistoryResponseDTO {
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * The record count arrives as a string and is kept as sent, with no tie to the size of
     * txnRecords.
     */
    @SerializedName("noRecords")
    private String noRecords;
    @SerializedName("code")
    private String code;
    @SerializedName("txnRecords")
    private TxnRecords txnRecords;
    @SerializedName("messageText")
    private String messageText;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getNoRecords() {
        return noRecords;
    }

    public void setNoRecords(String noRecords) {
        this.noRecords = noRecords;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public TxnRecords getTxnRecords() {
        return txnRecords;
    }

    public void setTxnRecords(TxnRecords txnRecords) {
        this.txnRecords = txnRecords;
    }



    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
    public static class TxnRecord implements Parcelable {
        @SerializedName("ampTxnId")
        public String ampTxnId;
        @SerializedName("txnDateTime")
        public String txnDateTime;
        @SerializedName("txnType")
        public String txnType;
        @SerializedName("beneName")
        public String beneName;
        @SerializedName("customerId")
        public String customerId;
        @SerializedName("userMessage")
        public String userMessage;
        @SerializedName("txnAmount")
        public String txnAmount;
        /**
         * The JSON key is batchState but the field is txnStatus, so getTxnStatus returns the
         * batchState value.
         */
        @SerializedName("batchState")
        public String txnStatus;
        @SerializedName("beneAccNo")
        public String beneAccNo;
        @SerializedName("voltTxnId")
        public String voltTxnId;
        @SerializedName("txnCharge")
        public String txnCharge;
        @SerializedName("rrn")
        public String rrn;

        //Parcelable Data
        public String errMsg="";
        /**
         * errMsg, verificationToken, isSucess and isTimeout have no SerializedName. Gson still
         * maps them by field name if the JSON carries those keys, and all four travel through the
         * parcel.
         */
        public String verificationToken="";
        public boolean isSucess=false;
        public boolean isTimeout=false;

        public String getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        /**
         * retailerId is declared after its accessors. In the parcel it is the last string, written
         * just before the two flags.
         */
        @SerializedName("retailerId")
        private String retailerId;

        public String getTxnCharge() {
            return txnCharge;
        }

        public String getRrn() {
            return rrn;
        }

        public String getVoltTxnId() {
            return voltTxnId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getBeneName() {
            return beneName;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTxnType() {
            return txnType;
        }


        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getTxnDateTime() {
            return txnDateTime;
        }
        public void setTxnDateTime(String txnDateTime){
            this.txnDateTime=txnDateTime;
        }

        public void setTxnType(String txnType){
            this.txnType=txnType;
        }

        public String getBeneAccNo() {
            return beneAccNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fifteen strings go first, then the two flags as bytes. errMsg sits between voltTxnId and
         * txnCharge and must stay in that position on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ampTxnId);
            dest.writeString(txnDateTime);
            dest.writeString(txnType);
            dest.writeString(beneName);
            dest.writeString(customerId);
            dest.writeString(userMessage);
            dest.writeString(txnAmount);
            dest.writeString(txnStatus);
            dest.writeString(beneAccNo);
            dest.writeString(voltTxnId);
            dest.writeString(errMsg);
            dest.writeString(txnCharge);
            dest.writeString(rrn);
            dest.writeString(verificationToken);
            dest.writeString(retailerId);
            // isSucess and isTimeout are each written as 1 for true and 0 for false. The
            // constructor treats any nonzero byte as true.
            dest.writeByte((byte) (isSucess?1:0));
            dest.writeByte((byte)(isTimeout?1:0));

        }

        /**
         * Restores the fields in write order. A string written as null comes back as null, so the
         * empty-string defaults of errMsg and verificationToken do not survive a null.
         */
        protected TxnRecord(Parcel in) {
             ampTxnId=in.readString();
             txnDateTime=in.readString();
             txnType=in.readString();
            beneName=in.readString();
            customerId =in.readString();
            userMessage=in.readString();
            txnAmount=in.readString();
            txnStatus=in.readString();
            beneAccNo=in.readString();
            voltTxnId=in.readString();
            errMsg=in.readString();
            txnCharge=in.readString();
            rrn=in.readString();
            verificationToken=in.readString();
            retailerId=in.readString();
            isSucess=in.readByte()!=0;
            isTimeout = in.readByte()!=0;
        }

        public static final Creator<TxnRecord> CREATOR = new Creator<TxnRecord>() {
            @Override
            public TxnRecord createFromParcel(Parcel source) {
                return new TxnRecord(source);
            }

            @Override
            public TxnRecord[] newArray(int size) {
                return new TxnRecord[size];
            }
        };
    }

    /**
     * Inner wrapper matching the JSON object that holds the txnRecord array. The list starts empty
     * and the setter replaces it, null included.
     */
    public class TxnRecords {
        @SerializedName("txnRecord")
        private List<TxnRecord> txnRecord = new ArrayList<>();

        public List<TxnRecord> getTxnRecord() {
            return txnRecord;
        }

        public void setTxnRecord(List<TxnRecord> txnRecord) {
            this.txnRecord = txnRecord;
        }

    }
}
