/*
 * Wraps a reply in MetaResponse and, when given JSON, maps the entire object onto
 * SmeTagResponseDTO via Gson.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.SmeTagResponseDTO;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SmeTagResponse extends MetaResponse {

	public SmeTagResponse(Exception e) {
		super(e);
	}

	public SmeTagResponse(String message) {
		super(message);
	}

	public SmeTagResponse(JSONObject jsonObject) {
		super(jsonObject);
		parseJsonResponse(jsonObject);

	}

	private void parseJsonResponse(JSONObject data) {

		Gson gson = new Gson();
		try {
			// A failed mapping leaves responseDTO null, with no signal beyond the null result of
			// the getter.
			responseDTO = gson.fromJson(data.toString(),
					SmeTagResponseDTO.class);
		} catch (Exception e) {
		}
	}

	private SmeTagResponseDTO responseDTO;

	public SmeTagResponseDTO getResponseDTO() {
		return responseDTO;
	}

}
