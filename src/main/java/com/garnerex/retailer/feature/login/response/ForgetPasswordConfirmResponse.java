/*
 * Turns the forgot-password confirmation reply into a typed result; only the JSONObject
 * constructor fills responseDTO, so after the Exception or String constructors getResponseDTO
 * returns null.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordConfirmResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ForgetPasswordConfirmResponse extends APBResponse {

    private ForgetPasswordConfirmResponseDto responseDTO;

    public ForgetPasswordConfirmResponse(Exception p_Ex) {
        super(p_Ex);
    }

    private void parseJsonResponse(JSONObject p_Json) {
        Gson l_gson = new Gson();
        try {
            // Gson maps JSON keys to DTO fields by name; keys with no matching field are ignored,
            // and absent keys leave the field at its default.
            responseDTO = l_gson.fromJson(p_Json.toString(), ForgetPasswordConfirmResponseDto.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public ForgetPasswordConfirmResponse(String p_Response) {
        super(p_Response);
    }

    public ForgetPasswordConfirmResponse(JSONObject p_Json) {
        super(p_Json);
        parseJsonResponse(p_Json);
    }

    public ForgetPasswordConfirmResponseDto getResponseDTO() {
        return responseDTO;
    }
}
