/*
 * Wraps the sign-up OTP reply; an error or raw string goes only to the parent, and a JSON body is
 * also mapped onto SignUpOtpResponseDto.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.SignUpOtpResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SignUpOtpResponse extends APBResponse {

    private SignUpOtpResponseDto responseDTO;

    public SignUpOtpResponse(Exception p_Ex) {
        super(p_Ex);
    }

    private void parseJsonResponse(JSONObject p_Json) {
        Gson l_gson = new Gson();
        try {
            // Going through toString lets Gson read the org.json object, which Gson cannot
            // deserialize from directly.
            responseDTO = l_gson.fromJson(p_Json.toString(), SignUpOtpResponseDto.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public SignUpOtpResponse(String p_Response) {
        super(p_Response);
    }

    public SignUpOtpResponse(JSONObject p_Json) {
        super(p_Json);
        parseJsonResponse(p_Json);
    }

    public SignUpOtpResponseDto getResponseDTO() {
        return responseDTO;
    }
}
