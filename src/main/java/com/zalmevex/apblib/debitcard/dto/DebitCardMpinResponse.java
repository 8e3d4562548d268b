/*
 * Gson target for an MPIN reply, which DebitMpinResponse fills. It reuses the Data and Meta types
 * from the Validatemobile package.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.zalmevex.apblib.debitcard.dto.Validatemobile.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DebitCardMpinResponse {

	@Expose
	@SerializedName("data")
	private Data data;

	@Expose
	@SerializedName("meta")
	private com.zalmevex.apblib.debitcard.dto.Validatemobile.Meta meta;

	public Data getData() {
		return data;
	}

	public com.zalmevex.apblib.debitcard.dto.Validatemobile.Meta getMeta() {
		return meta;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setMeta(com.zalmevex.apblib.debitcard.dto.Validatemobile.Meta meta) {
		this.meta = meta;
	}

}
