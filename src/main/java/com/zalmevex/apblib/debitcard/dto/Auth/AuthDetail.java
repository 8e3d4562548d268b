package com.zalmevex.apblib.debitcard.dto.Auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthDetail implements Serializable {

	/**
	 * Fixed so serialized copies stay readable across compatible changes. A non-null data or meta
	 * must also be Serializable, or writing fails.
	 */
	private static final long serialVersionUID = -7660277502023328267L;
	@Expose
	@SerializedName("data")
	private AuthData data;
	@Expose
	@SerializedName("meta")
	private AuthMeta meta;

	/**
	 * @return the data
	 */
	public AuthData getData() {
		return data;
	}

	/**
	 * @return the meta
	 */
	public AuthMeta getMeta() {
		return meta;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(AuthData data) {
		this.data = data;
	}

	/**
	 * @param meta
	 *            the meta to set
	 */
	public void setMeta(AuthMeta meta) {
		this.meta = meta;
	}
}
