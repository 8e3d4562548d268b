/*
 * Wraps a generate-OTP reply on top of APBResponse. The JSONObject constructor hands the object to
 * the base class and then maps it with Gson into a DTO, while the String and Exception
 * constructors leave the DTO null.
 */
package com.zalmevex.apblib.aadhaarpay.response;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class APGenerateOTPResponse extends APBResponse
{

	private AadhaarPayGenerateOTPResponseDTO responseDTO;

	public APGenerateOTPResponse(Exception error)
	{
		super(error);
	}

	private void parseJsonResponse(JSONObject response)
	{
		Gson gson = new Gson();
		try
		{
			responseDTO = gson.fromJson(response.toString(), AadhaarPayGenerateOTPResponseDTO.class);
		} catch (Exception ex)
		{
			// A reply that Gson cannot map leaves the DTO null and marks the inherited code -1.
			this.mCode = -1;
		}
	}

	public APGenerateOTPResponse(String response)
	{
		super(response);
	}

	public APGenerateOTPResponse(JSONObject response)
	{
		super(response);
		parseJsonResponse(response);
	}

	public AadhaarPayGenerateOTPResponseDTO getResponseDTO()
	{
		return responseDTO;
	}
}
