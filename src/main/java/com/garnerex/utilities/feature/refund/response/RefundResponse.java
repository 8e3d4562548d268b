/*
 * Wraps a refund reply. Only the JSONObject constructor maps the body into a RefundResponseDto, so
 * a response built from text or from an exception returns null from getResponseDTO.
 */
package com.garnerex.utilities.feature.refund.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.utilities.feature.refund.dto.RefundResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RefundResponse extends APBResponse {
	private RefundResponseDto responseDTO;


	public RefundResponse(String responseText) {
		super(responseText);
	}

	public RefundResponse(JSONObject jsonObject) {
		super(jsonObject);
		parseJsonResponse(jsonObject);
	}

	public RefundResponse(Exception exception) {
		super(exception);
	}

	private void parseJsonResponse(JSONObject jsonObject) {
		Gson gson = new Gson();
		try {
			responseDTO = gson.fromJson(jsonObject.toString(), RefundResponseDto.class);
		} catch (Exception e) {
			// On a Gson failure the DTO stays null and mCode becomes -1.
			mCode = -1;
		}
	}

	public RefundResponseDto getResponseDTO() {
		return responseDTO;
	}

}
