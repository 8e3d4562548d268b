/*
 * Wraps a transaction-history reply on top of APBResponse. After the base class sees a JSONObject,
 * Gson maps it into AadhaarPayTransHistoryResponseDTO, and a mapping failure sets the inherited
 * code to -1.
 */
package com.zalmevex.apblib.aadhaarpay.response;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TransactionHistoryResponse extends APBResponse
{

	private AadhaarPayTransHistoryResponseDTO responseDTO;

	public TransactionHistoryResponse(Exception error)
	{
		super(error);
	}

	private void parseJsonResponse(JSONObject response)
	{
		Gson gson = new Gson();
		try
		{
			responseDTO = gson.fromJson(response.toString(), AadhaarPayTransHistoryResponseDTO.class);
		} catch (Exception ex)
		{
			this.mCode = -1;
		}
	}

	public TransactionHistoryResponse(String response)
	{
		// Only the base class sees a raw string; no DTO is built, so getResponseDTO returns null.
		super(response);
	}

	public TransactionHistoryResponse(JSONObject response)
	{
		super(response);
		parseJsonResponse(response);
	}

	public AadhaarPayTransHistoryResponseDTO getResponseDTO()
	{
		return responseDTO;
	}
}
