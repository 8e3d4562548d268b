/*
 * Models the server's reply to the pending-transactions query. Gson fills PendingListResponseDto
 * from the JSON body and turns each element of txnRecords into a TxnRecord. TxnRecord also
 * implements Parcelable, so a single record can travel in an Android Parcel, such as an Intent or
 * Bundle extra, and be rebuilt on the other side. The constructor that takes a Parcel must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.garnerex.utilities.feature.refund.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingListResponseDto {

	@SerializedName("appVersion")
	private String appVersion;

	@SerializedName("code")
	private String code;

	@SerializedName("errorCode")
	private String errorCode;

	@SerializedName("messageText")
	private String messageText;

	@SerializedName("noRecords")
	private String noRecords;

	@SerializedName("txnRecords")
	private ArrayList<TxnRecord> txnRecords;


	/**
	 * The list starts empty so callers can iterate without a null check. If the key is absent, the
	 * empty list stays; if the JSON holds "txnRecords": null, Gson sets the field to null.
	 */
	public PendingListResponseDto() {
		txnRecords = new ArrayList<>();
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getCode() {
		return code;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMessageText() {
		return messageText;
	}

	public String getNoRecords() {
		return noRecords;
	}

	/**
	 * Returns the live list, not a copy, so changes made by the caller alter this response.
	 */
	public ArrayList<TxnRecord> getTxnRecords() {
		return txnRecords;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public void setNoRecords(String noRecords) {
		this.noRecords = noRecords;
	}

	public void setTxnRecords(ArrayList<TxnRecord> txnRecords) {
		this.txnRecords = txnRecords;
	}


	/**
	 * Static nested class, so a record needs no enclosing PendingListResponseDto instance.
	 */
	public static class TxnRecord implements Parcelable {
		@SerializedName("bbpsTransactionId")
		public String bbpsTxnId;

		@SerializedName("billAmount")
		public String billAmount;

		@SerializedName("billerName")
		public String billerName;

		@SerializedName("ccfAmount")
		public String ccfAmount;

		@SerializedName("customerId")
		public String customerId;

		@SerializedName("reference1")
		public String reference1 = "";

		@SerializedName("reference2")
		public String reference2 = "";

		@SerializedName("reference3")
		public String reference3 = "";

		@SerializedName("refundExpiryDate")
		public String refundExpiryDate;

		@SerializedName("txnAmount")
		public String txnAmount;

		@SerializedName("txnDateTime")
		public String txnDateTime;

		@SerializedName("txnStatus")
		public String txnStatus;

		@SerializedName("txnType")
		public String txnType;

		@SerializedName("voltTxnId")
		public String voltTxnId;

		/**
		 * This is a primitive, so an absent or null JSON value leaves it false.
		 */
		@SerializedName("refundWithoutOTP")
		public boolean refundWithoutOTP = false;

		/**
		 * Rebuilds a record by reading values back in the order writeToParcel wrote them. Parcel
		 * values carry no names, so adding, removing or moving a field on one side only shifts
		 * every later read onto the wrong value.
		 */
		protected TxnRecord(Parcel in) {
			txnAmount = in.readString();
			voltTxnId = in.readString();
			txnStatus = in.readString();
			txnDateTime = in.readString();
			customerId = in.readString();
			billerName = in.readString();
			reference1 = in.readString();
			reference2 = in.readString();
			reference3 = in.readString();
			errMsg = in.readString();
			verificationToken = in.readString();
			// success is stored inverted: 0 means success
			isSucess = in.readInt() == 0;
			ccfAmount = in.readString();
			billAmount = in.readString();
			bbpsTxnId = in.readString();
			refundExpiryDate = in.readString();
			// The flag travels as an int, where 1 means true, matching writeToParcel.
			refundWithoutOTP = in.readInt() == 1;

		}

		/**
		 * Booleans are written as ints, and the two flags use opposite encodings: isSucess uses 0
		 * for true, while refundWithoutOTP uses 1 for true. Keep each encoding the same in both
		 * methods when editing either one.
		 */
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(txnAmount);
			dest.writeString(voltTxnId);
			dest.writeString(txnStatus);
			dest.writeString(txnDateTime);
			dest.writeString(customerId);
			dest.writeString(billerName);
			dest.writeString(reference1);
			dest.writeString(reference2);
			dest.writeString(reference3);
			dest.writeString(errMsg);
			dest.writeString(verificationToken);
			dest.writeInt(isSucess ? 0 : 1);
			dest.writeString(ccfAmount);
			dest.writeString(billAmount);
			dest.writeString(bbpsTxnId);
			dest.writeString(refundExpiryDate);
			dest.writeInt(refundWithoutOTP ? 1 : 0);
		}

		/**
		 * No file descriptors are written, so no content flags are reported.
		 */
		public int describeContents() {
			return 0;
		}

		/**
		 * Android finds this public static field by the exact name CREATOR and uses it to rebuild
		 * records, and arrays of records, when unparcelling.
		 */
		public static final Parcelable.Creator<TxnRecord> CREATOR = new Parcelable.Creator<TxnRecord>() {
			public PendingListResponseDto.TxnRecord createFromParcel(Parcel in) {
				return new PendingListResponseDto.TxnRecord(in);
			}

			// Returns an array of the given size with every slot null; the Parcel machinery fills
			// it.
			public PendingListResponseDto.TxnRecord[] newArray(int size) {
				return new PendingListResponseDto.TxnRecord[size];
			}
		};

		public String errMsg = "";

		public String verificationToken = "";
		public boolean isSucess = false;

		public boolean isTimeout = false;

		public String getBbpsTxnId() {
			return bbpsTxnId;
		}

		public String getBillAmount() {
			return billAmount;
		}

		public String getBillerName() {
			return billerName;
		}

		public String getCcfAmount() {
			return ccfAmount;
		}

		public String getCustomerId() {
			return customerId;
		}

		public String getReference1() {
			return reference1;
		}

		public String getReference2() {
			return reference2;
		}

		public String getReference3() {
			return reference3;
		}

		public String getRefundExpiryDate() {
			return refundExpiryDate;
		}

		public String getTxnAmount() {
			return txnAmount;
		}

		public String getTxnDateTime() {
			return txnDateTime;
		}

		public String getTxnStatus() {
			return txnStatus;
		}

		public String getTxnType() {
			return txnType;
		}

		public String getVoltTxnId() {
			return voltTxnId;
		}


		/**
		 * Boxes the primitive field into a Boolean, so the result is never null.
		 */
		public Boolean isRefundWithoutOTP() {
			return refundWithoutOTP;
		}

		public void setBbpsTxnId(String bbpsTxnId) {
			this.bbpsTxnId = bbpsTxnId;
		}

		public void setBillAmount(String billAmount) {
			this.billAmount = billAmount;
		}

		public void setBillerName(String billerName) {
			this.billerName = billerName;
		}

		public void setCcfAmount(String ccfAmount) {
			this.ccfAmount = ccfAmount;
		}

		public void setCustomerId(String customerId) {
			this.customerId = customerId;
		}

		public void setReference1(String reference1) {
			this.reference1 = reference1;
		}

		public void setReference2(String reference2) {
			this.reference2 = reference2;
		}

		public void setReference3(String reference3) {
			this.reference3 = reference3;
		}

		public void setRefundExpiryDate(String refundExpiryDate) {
			this.refundExpiryDate = refundExpiryDate;
		}

		/**
		 * Unboxes the argument, so passing null throws a NullPointerException.
		 */
		public void setRefundWithoutOTP(Boolean status) {
			this.refundWithoutOTP = status;
		}

		public void setTxnAmount(String txnAmount) {
			this.txnAmount = txnAmount;
		}

		public void setTxnDateTime(String txnDateTime) {
			this.txnDateTime = txnDateTime;
		}

		public void setTxnStatus(String txnStatus) {
			this.txnStatus = txnStatus;
		}

		public void setTxnType(String txnType) {
			this.txnType = txnType;
		}

		public void setVoltTxnId(String voltTxnId) {
			this.voltTxnId = voltTxnId;
		}

	}
}
