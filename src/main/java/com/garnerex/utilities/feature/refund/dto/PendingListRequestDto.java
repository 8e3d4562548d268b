/*
 * Holds the filters for a transaction-history query. PendingListTask turns an instance into the
 * JSON body of its POST with Gson, so each @SerializedName value is the key sent to the server,
 * and fields left null are left out by a default Gson. Every value is a String, including the
 * record bounds and the dates, so nothing is parsed or range-checked here and the server receives
 * whatever text was set.
 */
package com.garnerex.utilities.feature.refund.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class PendingListRequestDto extends GenericRequestDTO {

	/**
	 * Fields declared by GenericRequestDTO are serialized alongside these, because Gson includes
	 * superclass fields.
	 */
	@SerializedName("customerId")
	private String customerId;

	@SerializedName("endDate")
	private String endDate;

	@SerializedName("maxRecords")
	private String maxRecords;


	@SerializedName("minRecords")
	private String minRecords;

	@SerializedName("rechargeType")
	private String rechargeType;

	@SerializedName("startDate")
	private String startDate;

	@SerializedName("txnStatus")
	private String txnStatus;

	@SerializedName("txnType")
	private String txnType;

	public String getCustomerId() {
		return customerId;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getMaxRecords() {
		return maxRecords;
	}

	public String getMinRecords() {
		return minRecords;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public String getStartDate() {
		return startDate;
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

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setMaxRecords(String maxRecords) {
		this.maxRecords = maxRecords;
	}

	public void setMinRecords(String minRecords) {
		this.minRecords = minRecords;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTxnStatus(String txnStatus) {
		this.txnStatus = txnStatus;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

}
