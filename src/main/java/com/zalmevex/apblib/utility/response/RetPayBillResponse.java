/*
 * Wraps a pay-bill reply. The JSON constructor passes the object to APBResponse, then Gson maps
 * its entire text onto RetPayBillResponseDto. The constructors taking an exception or message skip
 * parsing, so the DTO stays null, and a mapping failure sets mCode to -1 with the DTO still null.
 */
package com.zalmevex.apblib.utility.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.utility.dto.RetPayBillResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RetPayBillResponse extends APBResponse{
    private RetPayBillResponseDto responseDTO;

	public RetPayBillResponse(Exception pException) {
		super(pException);
	}

	private void parseJsonResponse(JSONObject pJSONObject) {
		Gson gson = new Gson();
		try {
			responseDTO = gson.fromJson(pJSONObject.toString(),RetPayBillResponseDto.class);
		} catch (Exception e) {
			mCode = -1;
		}

	}
	
	public RetPayBillResponse(String pException) {
		super(pException);
	}
	
	public RetPayBillResponse(JSONObject pJSONObject) {
		super(pJSONObject);
		parseJsonResponse(pJSONObject);
	}

	public RetPayBillResponseDto getResponseDTO() {
		return responseDTO;
	}

}
