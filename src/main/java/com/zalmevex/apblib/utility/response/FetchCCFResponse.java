/*
 * Wraps a CCF-fetch reply. The JSON constructor passes the object to APBResponse, then Gson maps
 * its full text onto FetchCCFResponseDto. The exception and message constructors never parse, so
 * the DTO stays null, and a mapping failure sets mCode to -1 and keeps it null.
 */
package com.zalmevex.apblib.utility.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.utility.dto.FetchCCFResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchCCFResponse extends APBResponse {
    private FetchCCFResponseDto responseDTO;

	public FetchCCFResponse(Exception pException) {
		super(pException);
	}

	private void parseJsonResponse(JSONObject pJSONObject) {
		Gson gson = new Gson();
		try {
			responseDTO = gson.fromJson(pJSONObject.toString(),FetchCCFResponseDto.class);
		} catch (Exception e) {
			mCode = -1;
		}

	}
	
	public FetchCCFResponse(String pException) {
		super(pException);
	}
	
	public FetchCCFResponse(JSONObject pJSONObject) {
		super(pJSONObject);
		parseJsonResponse(pJSONObject);
	}
	public FetchCCFResponseDto getResponseDTO() {
		return responseDTO;
	}

}
