package com.zalmevex.apblib.debitcard.dto.Auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no declared serialVersionUID, so the JVM derives one from the class shape. Changing the
 * fields breaks reading older serialized copies.
 */
public class AuthData implements Serializable {
	@Expose
	@SerializedName("orderId")
	private String orderId;
	@Expose
	@SerializedName("sessionToken")
	private String sessionToken;

	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * @return the sessionToken
	 */
	public String getSessionToken() {
		return sessionToken;
	}

	/**
	 * @param orderId
	 *            the orderId to set
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * @param sessionToken
	 *            the sessionToken to set
	 */
	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

}
