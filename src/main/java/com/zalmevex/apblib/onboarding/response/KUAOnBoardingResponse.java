/*
 * Wraps a reply in MetaResponse and, for JSON input, maps the full object onto
 * KUAOnboardingResponseDto with a fresh Gson instance.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.KUAOnboardingResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class KUAOnBoardingResponse extends MetaResponse {

	public KUAOnBoardingResponse(Exception e) {
		super(e);
	}

	public KUAOnBoardingResponse(String message) {
		super(message);
	}

	public KUAOnBoardingResponse(JSONObject jsonObject) {
		super(jsonObject);
		parseJsonResponse(jsonObject);
	}

	private void parseJsonResponse(JSONObject data) {

		Gson gson = new Gson();
		try {
			// A thrown parse error is caught and ignored, so responseDTO remains null and callers
			// should check getResponseDTO before use.
			responseDTO = gson.fromJson(data.toString(),
					KUAOnboardingResponseDto.class);
		} catch (Exception e) {
		}
	}

	private KUAOnboardingResponseDto responseDTO;

	public KUAOnboardingResponseDto getResponseDTO() {
		return responseDTO;
	}

}
