/*
 * Result of the sign-up confirmation call. The JSON constructor lets APBResponse process the body
 * first, then maps it onto SignUpConfirmResponseDto, so the DTO is present only for instances
 * built from JSON.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.SignUpConfirmResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SignUpConfirmResponse extends APBResponse {

    private SignUpConfirmResponseDto responseDTO;

    public SignUpConfirmResponse(Exception p_Ex) {
        super(p_Ex);
    }

    private void parseJsonResponse(JSONObject p_Json) {
        Gson l_gson = new Gson();
        try {
            responseDTO = l_gson.fromJson(p_Json.toString(), SignUpConfirmResponseDto.class);
        } catch (Exception e) {
            // Marks the response with code -1 when the body cannot be mapped, overriding the
            // parent's value.
            mCode = -1;
        }
    }

    public SignUpConfirmResponse(String p_Response) {
        super(p_Response);
    }

    public SignUpConfirmResponse(JSONObject p_Json) {
        super(p_Json);
        parseJsonResponse(p_Json);
    }

    public SignUpConfirmResponseDto getResponseDTO() {
        return responseDTO;
    }
}
