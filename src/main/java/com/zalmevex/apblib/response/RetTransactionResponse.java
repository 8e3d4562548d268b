/*
 * Wraps a retailer transaction reply: APBResponse handles the JSON first, then Gson maps the full
 * object onto RetTransactionResponseDTO, which is held in transactionResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.RetTransactionResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RetTransactionResponse extends APBResponse {


    private RetTransactionResponseDTO transactionResponseDTO;

    public RetTransactionResponse(Exception error) {
        super(error);
    }

    /**
     * The whole JSON, meta included, is re-serialised for Gson; a failure sets mCode to -1 and
     * leaves the DTO null.
     */
    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            transactionResponseDTO = gson.fromJson(response.toString(), RetTransactionResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public RetTransactionResponse(String message) {
        super(message);
    }

    public RetTransactionResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    /**
     * Null for instances built from an Exception or message.
     */
    public RetTransactionResponseDTO getResponseDTO() {
        return transactionResponseDTO;
    }
}
