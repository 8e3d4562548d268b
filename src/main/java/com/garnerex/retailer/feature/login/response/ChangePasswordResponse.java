/*
 * Wraps the outcome of the change-password call. The Exception and String constructors only pass
 * their input to the parent, while the JSON constructor also maps the whole body onto the DTO with
 * Gson.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.ChangePasswordResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ChangePasswordResponse extends APBResponse {

    private ChangePasswordResponseDto responseDTO;

    public ChangePasswordResponse(Exception p_Ex) {
        super(p_Ex);
    }

    private void parseJsonResponse(JSONObject p_Json) {
        Gson l_gson = new Gson();
        try {
            responseDTO = l_gson.fromJson(p_Json.toString(), ChangePasswordResponseDto.class);
        } catch (Exception e) {
            // This runs after super(p_Json), so -1 replaces whatever code the parent set, and
            // responseDTO stays null.
            mCode = -1;
        }
    }

    public ChangePasswordResponse(String p_Response) {
        super(p_Response);
    }

    public ChangePasswordResponse(JSONObject p_Json) {
        super(p_Json);
        parseJsonResponse(p_Json);
    }

    public ChangePasswordResponseDto getResponseDTO() {
        return responseDTO;
    }
}
