/*
 * Wraps a merchant-performance reply on top of APBResponse. Only the JSONObject constructor fills
 * the DTO, through Gson after the base class has seen the object; a mapping failure leaves it null
 * and sets the inherited code to -1.
 */
package com.zalmevex.apblib.aadhaarpay.response;

import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MerchantPerformanceResponse extends APBResponse
{
	private MerchantPerformanceResponseDTO responseDTO;

	public MerchantPerformanceResponse(Exception error)
	{
		super(error);
	}

	private void parseJsonResponse(JSONObject response)
	{
		Gson gson = new Gson();
		try
		{
			// Gson reads text, so the JSONObject is turned into its string form and parsed again.
			responseDTO = gson.fromJson(response.toString(), MerchantPerformanceResponseDTO.class);
		} catch (Exception ex)
		{
			this.mCode = -1;
		}
	}

	public MerchantPerformanceResponse(String response)
	{
		super(response);
	}

	public MerchantPerformanceResponse(JSONObject response)
	{
		super(response);
		parseJsonResponse(response);
	}

	public MerchantPerformanceResponseDTO getResponseDTO()
	{
		return responseDTO;
	}
}
