/*
 * Wraps an auth web-service reply: the base class takes the raw JSON first, then Gson maps the
 * same JSON into an AuthDetail that getResponseDTO hands back.
 */
package com.zalmevex.apblib.debitcard.dto.Auth;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * This class is having the implementation of AuthDetailResponse WS response
 */
public class AuthDetailResponse extends APBResponse {
	private AuthDetail responseDTO;

	/**
	 * Used when the call failed, so nothing is parsed and responseDTO stays null.
	 */
	public AuthDetailResponse(Exception e) {
		super(e);

	}

	private void parseJsonResponse(JSONObject response) {
		Gson gson = new Gson();
		try {
			responseDTO = gson.fromJson(response.toString(), AuthDetail.class);
		} catch (Exception e) {
			// A mapping failure leaves responseDTO null and marks the failure by setting mCode to
			// -1.
			mCode = -1;
			
		}
	}

	public AuthDetailResponse(JSONObject response) {
		super(response);
		parseJsonResponse(response);
	}

	public AuthDetail getResponseDTO() {
		return responseDTO;
	}
}
