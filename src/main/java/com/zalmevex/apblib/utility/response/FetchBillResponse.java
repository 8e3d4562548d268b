/*
 * Wraps a bill-fetch reply. The JSON constructor hands the object to APBResponse, then Gson maps
 * its whole text onto FetchBillResponseDto. The exception and message constructors leave the DTO
 * null, and a mapping failure sets mCode to -1 and also leaves it null.
 */
package com.zalmevex.apblib.utility.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.utility.dto.FetchBillResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchBillResponse extends APBResponse {
    private FetchBillResponseDto responseDTO;

	public FetchBillResponse(Exception pException) {
		super(pException);
	}

	private void parseJsonResponse(JSONObject pJSONObject) {
		Gson gson = new Gson();
		try {
			responseDTO = gson.fromJson(pJSONObject.toString(),FetchBillResponseDto.class);
		} catch (Exception e) {
			mCode = -1;
		}

	}
	
	public FetchBillResponse(String pException) {
		super(pException);
	}
	
	public FetchBillResponse(JSONObject pJSONObject) {
		super(pJSONObject);
		parseJsonResponse(pJSONObject);
	}
	public FetchBillResponseDto getResponseDTO() {
		return responseDTO;
	}
}
