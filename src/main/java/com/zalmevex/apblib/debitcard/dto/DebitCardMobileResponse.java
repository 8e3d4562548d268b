/*
 * Gson target for a mobile-validation reply: a DataMobile payload plus a Meta block taken from the
 * Validatemobile package.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.google.gson.annotations.SerializedName;

public class DebitCardMobileResponse {

	@SerializedName("data")
	private DataMobile data;

	/**
	 * The fully qualified type shows that Meta comes from the Validatemobile package.
	 */
	@SerializedName("meta")
	private com.zalmevex.apblib.debitcard.dto.Validatemobile.Meta meta;

	public DataMobile getData() {
		return data;
	}

	public com.zalmevex.apblib.debitcard.dto.Validatemobile.Meta getMeta() {
		return meta;
	}

	public void setData(DataMobile data) {
		this.data = data;
	}

	public void setMeta(com.zalmevex.apblib.debitcard.dto.Validatemobile.Meta meta) {
		this.meta = meta;
	}

}
