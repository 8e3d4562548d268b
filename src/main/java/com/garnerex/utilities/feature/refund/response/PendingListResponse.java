/*
 * Wraps a pending-list reply. The APBResponse base receives the raw input, and only the JSONObject
 * constructor also maps the body into a PendingListResponseDto; after either of the other two
 * constructors, getResponseDTO returns null.
 */
package com.garnerex.utilities.feature.refund.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PendingListResponse extends APBResponse {
	private PendingListResponseDto responseDTO;


	public PendingListResponse(String responseText) {
		super(responseText);
	}

	public PendingListResponse(JSONObject jsonObject) {
		super(jsonObject);
		parseJsonResponse(jsonObject);
	}

	public PendingListResponse(Exception exception) {
		super(exception);
	}

	private void parseJsonResponse(JSONObject jsonObject) {
		Gson gson = new Gson();
		try {
			responseDTO = gson.fromJson(jsonObject.toString(), PendingListResponseDto.class);
		} catch (Exception e) {
			// A mapping failure leaves responseDTO null and sets the inherited mCode to -1.
			mCode = -1;
		}
	}

	public PendingListResponseDto getResponseDTO() {
		return responseDTO;
	}

}
