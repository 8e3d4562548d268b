/*
 * Carries a customer-detail reply through MetaResponse and, for JSON input, a
 * CustomerDetailResponseDto that Gson builds from the full JSON text.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.CustomerDetailResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerDetailResponse extends MetaResponse {

	public CustomerDetailResponse(Exception e) {
		super(e);
	}

	public CustomerDetailResponse(String message) {
		super(message);
	}

	public CustomerDetailResponse(JSONObject jsonObject) {
		super(jsonObject);
		parseJsonResponse(jsonObject);

	}

	private void parseJsonResponse(JSONObject data) {

		Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(data.toString(),
                    CustomerDetailResponseDto.class);
        } catch (Exception e) {
        }
	}

	private CustomerDetailResponseDto responseDTO;

	/**
	 * Returns null when the instance came from an Exception or message, or when Gson could not map
	 * the JSON.
	 */
	public CustomerDetailResponseDto getResponseDTO() {
		return responseDTO;
	}

}
