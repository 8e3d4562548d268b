/*
 * Wraps an OTP-verification reply: MetaResponse processes the JSON, then Gson maps it onto
 * VerifyOTPResponseDto for getResponseDTO.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.VerifyOTPResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOTPResponse extends MetaResponse {

    private VerifyOTPResponseDto responseDTO;

    public VerifyOTPResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(JSONObject aResponseJSON) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(aResponseJSON.toString(), VerifyOTPResponseDto.class);
        } catch (Exception e) {
            // Because super() ran first, this -1 overrides the base status when mapping fails, and
            // responseDTO stays null.
            mStatusCode = -1;
        }
    }

    public VerifyOTPResponse(String actualResponse) {
        super(actualResponse);
    }

    public VerifyOTPResponse(JSONObject aResponseJSON) {
        super(aResponseJSON);
        parseJsonResponse(aResponseJSON);
    }

    /**
     * Null unless constructed from a JSONObject that mapped.
     */
    public VerifyOTPResponseDto getResponseDTO() {
        return responseDTO;
    }
}
