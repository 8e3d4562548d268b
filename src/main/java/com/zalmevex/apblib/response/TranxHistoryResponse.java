/*
 * Wraps a transaction history reply: after APBResponse reads the JSON, Gson maps the entire object
 * onto TranxHistoryResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.TranxHistoryResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TranxHistoryResponse extends APBResponse {

    private TranxHistoryResponseDTO responseDTO;

    public TranxHistoryResponse(Exception error) {
        super(error);
    }

    /**
     * Serialises the JSONObject back to text for Gson; on any exception mCode is set to -1 and
     * responseDTO remains null.
     */
    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), TranxHistoryResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }

    public TranxHistoryResponse(String message) {
        super(message);
    }

    public TranxHistoryResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    /**
     * Null for instances built from an Exception or message.
     */
    public TranxHistoryResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
