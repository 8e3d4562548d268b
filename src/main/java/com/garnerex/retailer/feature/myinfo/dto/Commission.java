/*
 * Holds one commission row that Gson fills from JSON keys matching the field names, with every
 * value kept as a string. getPAYMENT_DATE is the only getter that changes its value; the other
 * getters and setters pass values through unchanged.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Commission {

	@SerializedName("CATEGORY_CODE")
	private String CATEGORY_CODE;
	
	@SerializedName("CATEGORY_DESCRIPTION")
	private String CATEGORY_DESCRIPTION;
	
	@SerializedName("PAYMENT_DATE")
	private String PAYMENT_DATE;
	
	@SerializedName("TOTAL_ACTOR_COMMISSION")
	private String TOTAL_ACTOR_COMMISSION;
	
	@SerializedName("TOTAL_ORIG_TRANA_AMT")
	private String TOTAL_ORIG_TRANA_AMT;
	
	@SerializedName("TRAN_COUNT")
	private String TRAN_COUNT;

	

	/**
	 * Parses the stored value with the pattern yyyy-MM-dd'T'HH:mm:ss and formats it again as
	 * yyyy-MM-dd, so the time part is dropped and only the date is returned. A null value returns
	 * null, and a value that throws ParseException is returned unchanged. Both formatters are
	 * created on every call, so no formatter state is shared between calls.
	 */
	public String getPAYMENT_DATE() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat desiredFormat= new SimpleDateFormat("yyyy-MM-dd");
		if (PAYMENT_DATE == null) return null;
		try {
			Date date = sdf.parse(PAYMENT_DATE);
			return desiredFormat.format(date);
		} catch (ParseException e) {
			return PAYMENT_DATE;
		}
	}
	
	public String getCATEGORY_CODE() {
		return CATEGORY_CODE;
	}

	
	
	public String getCATEGORY_DESCRIPTION() {
		return CATEGORY_DESCRIPTION;
	}

	public String getTOTAL_ACTOR_COMMISSION() {
		return TOTAL_ACTOR_COMMISSION;
	}

	public String getTOTAL_ORIG_TRANA_AMT() {
		return TOTAL_ORIG_TRANA_AMT;
	}

	public String getTRAN_COUNT() {
		return TRAN_COUNT;
	}
	 
	
	public void setCATEGORY_CODE(String cATEGORY_CODE) {
		CATEGORY_CODE = cATEGORY_CODE;
	}

	public void setCATEGORY_DESCRIPTION(String cATEGORY_DESCRIPTION) {
		CATEGORY_DESCRIPTION = cATEGORY_DESCRIPTION;
	}

	public void setPAYMENT_DATE(String pAYMENT_DATE) {
		PAYMENT_DATE = pAYMENT_DATE;
	}

	public void setTOTAL_ACTOR_COMMISSION(String tOTAL_ACTOR_COMMISSION) {
		TOTAL_ACTOR_COMMISSION = tOTAL_ACTOR_COMMISSION;
	}

	public void setTOTAL_ORIG_TRANA_AMT(String tOTAL_ORIG_TRANA_AMT) {
		TOTAL_ORIG_TRANA_AMT = tOTAL_ORIG_TRANA_AMT;
	}

	public void setTRAN_COUNT(String tRAN_COUNT) {
		TRAN_COUNT = tRAN_COUNT;
	}

	
}
