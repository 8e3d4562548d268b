/*
 * Wraps a fetch-merchant reply on top of APBResponse. The JSONObject constructor also maps it into
 * a FetchMerchantResponseDTO with Gson, and checkRetailerMerchant reads that DTO's error code. The
 * String and Exception constructors leave the DTO null, so the check is false for them.
 */
package com.zalmevex.apblib.aadhaarpay.response;

import com.zalmevex.apblib.aadhaarpay.dto.FetchMerchantResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MerchantProfileResponse extends APBResponse
{
	private FetchMerchantResponseDTO responseDTO;

	public MerchantProfileResponse(Exception error)
	{
		super(error);
	}

	private void parseJsonResponse(JSONObject response)
	{
		Gson gson = new Gson();
		try
		{
			responseDTO = gson.fromJson(response.toString(), FetchMerchantResponseDTO.class);
		} catch (Exception ex)
		{
			this.mCode = -1;
		}
	}

	public MerchantProfileResponse(String response)
	{
		super(response);
	}

	public MerchantProfileResponse(JSONObject response)
	{
		super(response);
		parseJsonResponse(response);
	}

	/**
	 * True only when the error code is exactly "7866". False without a DTO parsed by the JSONObject
	 * constructor.
	 */
	public boolean checkRetailerMerchant()
	{
		// Putting the literal first keeps a null error code from throwing; it simply yields false.
		return responseDTO != null && "7866".equals(responseDTO.getErrorCode());
	}

	public FetchMerchantResponseDTO getResponseDTO()
	{
		return responseDTO;
	}
}
