/*
 * Wraps a verify-OTP reply on top of APBResponse. The JSONObject constructor passes it to the base
 * class and then maps it into a DTO with Gson; the String and Exception constructors build no DTO.
 */
package com.zalmevex.apblib.aadhaarpay.response;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class APVerifyOTPResponse extends APBResponse
{

	private AadhaarPayVerifyOTPResponseDTO responseDTO;

	public APVerifyOTPResponse(Exception error)
	{
		super(error);
	}

	private void parseJsonResponse(JSONObject response)
	{
		Gson gson = new Gson();
		try
		{
			responseDTO = gson.fromJson(response.toString(), AadhaarPayVerifyOTPResponseDTO.class);
		} catch (Exception ex)
		{
			this.mCode = -1;
		}
	}

	public APVerifyOTPResponse(String response)
	{
		super(response);
	}

	public APVerifyOTPResponse(JSONObject response)
	{
		super(response);
		// Parsing runs after super, so the -1 written on a mapping failure is the last value of
		// mCode.
		parseJsonResponse(response);
	}

	public AadhaarPayVerifyOTPResponseDTO getResponseDTO()
	{
		return responseDTO;
	}
}
