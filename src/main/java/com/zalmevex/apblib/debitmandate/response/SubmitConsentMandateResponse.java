/*
 * Carries the reply to a consent-mandate submit. The JSON constructor hands the body to the parent
 * and then maps it with Gson onto a DTO, which stays null for replies built from an exception or a
 * message.
 */
package com.zalmevex.apblib.debitmandate.response;

import com.zalmevex.apblib.debitmandate.dto.SubmitConsentMandateResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SubmitConsentMandateResponse extends MetaResponse {

    private SubmitConsentMandateResponseDto responseDTO;

    public SubmitConsentMandateResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public SubmitConsentMandateResponse(Exception e) {
        super(e);
    }

    public SubmitConsentMandateResponse(String errorMessage) {
        super(errorMessage);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), SubmitConsentMandateResponseDto.class);
        } catch (Exception e) {
            // When mapping fails, the DTO stays null and the status becomes -1, so a null DTO
            // always comes with status -1.
            mStatusCode = -1;
        }
    }

    public SubmitConsentMandateResponseDto getResponseDTO() {
        return responseDTO;
    }
}
