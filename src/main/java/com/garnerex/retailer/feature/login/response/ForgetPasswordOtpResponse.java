/*
 * Result of the forgot-password OTP request, built by ForgetPasswordOtpTask from either a Volley
 * error or the JSON body; the body is parsed into responseDTO after the parent constructor has
 * handled it.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordOtpResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ForgetPasswordOtpResponse extends APBResponse {

    private ForgetPasswordOtpResponseDto responseDTO;

    public ForgetPasswordOtpResponse(Exception p_Ex) {
        super(p_Ex);
    }

    private void parseJsonResponse(JSONObject p_Json) {
        Gson l_gson = new Gson();
        try {
            responseDTO = l_gson.fromJson(p_Json.toString(), ForgetPasswordOtpResponseDto.class);
        } catch (Exception e) {
            // A body that Gson cannot map marks the response with code -1 instead of throwing out
            // of the constructor.
            mCode = -1;
        }
    }

    public ForgetPasswordOtpResponse(String p_Response) {
        super(p_Response);
    }

    public ForgetPasswordOtpResponse(JSONObject p_Json) {
        super(p_Json);
        parseJsonResponse(p_Json);
    }

    public ForgetPasswordOtpResponseDto getResponseDTO() {
        return responseDTO;
    }
}
