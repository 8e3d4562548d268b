/*
 * Wraps an Mpin validation reply, maps JSON onto ValidateMpinResponseDto, and checks the reply's
 * error code against a fixed set of codes.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.ValidateMpinResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.util.Util;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ValidateMpinResponse extends MetaResponse {

	public ValidateMpinResponse(Exception e) {
		super(e);
	}

	public ValidateMpinResponse(String message) {
		super(message);
	}

	public ValidateMpinResponse(JSONObject jsonObject) {
		super(jsonObject);
		parseJsonResponse(jsonObject);

	}

	private void parseJsonResponse(JSONObject data) {

		Gson gson = new Gson();
		try {
			responseDTO = gson.fromJson(data.toString(),
					ValidateMpinResponseDto.class);
		} catch (Exception e) {
		}
	}

	private ValidateMpinResponseDto responseDTO;

	public ValidateMpinResponseDto getResponseDTO() {
		return responseDTO;
	}


	/**
	 * Extracts a code from getErrorCode with Util.extractErrorCode and returns true only when it
	 * equals one of six values: 4706, 4703, 4702, 4711, 4704 or 5900. The raw code is tested for
	 * null before any comparison, and the comparisons use the extracted value.
	 */
	public boolean isMpinError(){
		String errorCode = getErrorCode();
		String errorCod= Util.extractErrorCode(errorCode);

		if(errorCode!=null && (errorCod.equals("4706") || errorCod.equals("4703") || errorCod.equals("4702")|| errorCod.equals("4711")
				|| errorCod.equals("4704") ||errorCod.equals("5900"))){
		      return true;
		}

		return false;
	}
}
