/*
 * Wraps a transaction reply: APBResponse handles the JSON first, then Gson maps the whole object
 * onto TransactionResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.TransactionResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TransactionResponse extends APBResponse {

    private TransactionResponseDTO transactionResponseDTO;

    public TransactionResponse(Exception error) {
        super(error);
    }

    /**
     * Gson maps only the JSON fields that match DTO fields and leaves the rest at their defaults;
     * an exception sets mCode to -1 and keeps the DTO null.
     */
    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            transactionResponseDTO = gson.fromJson(response.toString(), TransactionResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public TransactionResponse(String message) {
        super(message);
    }

    public TransactionResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    /**
     * Null unless built from JSON that mapped cleanly.
     */
    public TransactionResponseDTO getResponseDTO() {
        return transactionResponseDTO;
    }
}
