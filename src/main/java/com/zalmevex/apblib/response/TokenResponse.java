/*
 * Wraps a token reply: APBResponse processes the JSON, then Gson maps the full object onto
 * TokenResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.TokenResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TokenResponse extends APBResponse {


    private TokenResponseDTO tokenResponseDTO;

    public TokenResponse(Exception error) {
        super(error);
    }

    /**
     * If Gson throws, mCode becomes -1 and tokenResponseDTO stays null, which getResponseDTO then
     * returns.
     */
    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            tokenResponseDTO = gson.fromJson(response.toString(), TokenResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public TokenResponse(String message) {
        super(message);
    }

    /**
     * Runs after super, so the parent has already handled this JSON when the DTO is built.
     */
    public TokenResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    public TokenResponseDTO getResponseDTO() {
        return tokenResponseDTO;
    }
}
