/*
 * Wraps an onboarding reply in MetaResponse and, when built from JSON, also maps the whole
 * top-level object onto AUAOnBoardingResponseDto with Gson.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AUAOnBoardingResponse extends MetaResponse {

	public AUAOnBoardingResponse(Exception e) {
		super(e);
	}

	public AUAOnBoardingResponse(String message) {
		super(message);
	}

	public AUAOnBoardingResponse(JSONObject jsonObject) {
		super(jsonObject);
		parseJsonResponse(jsonObject);
	}

	private void parseJsonResponse(JSONObject data) {

		Gson gson = new Gson();
		try {
			// Any Gson failure is swallowed, leaving responseDTO null, so callers must null-check
			// getResponseDTO.
			responseDTO = gson.fromJson(data.toString(),
					AUAOnBoardingResponseDto.class);
		} catch (Exception e) {
		}
	}

	private AUAOnBoardingResponseDto responseDTO;

	public AUAOnBoardingResponseDto getResponseDTO() {
		return responseDTO;
	}

}
