/*
 * Typed response for OTP generation. Base parsing of code and messages happens first, then Gson
 * converts the same JSON into a GenerateOTPResponseDTO; if that throws, mCode becomes -1. Built
 * from a string or an exception, getResponseDTO returns null.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GenerateOTPResponse extends APBResponse {

    private GenerateOTPResponseDTO responseDTO;

    private void parseJsonResponse(JSONObject jObj) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jObj.toString(), GenerateOTPResponseDTO.class);
        } catch (Exception ex) {
            mCode = -1;
        }
    }

    public GenerateOTPResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public GenerateOTPResponse(String responseString) {
        super(responseString);
    }

    public GenerateOTPResponse(JSONObject jObj) {
        super(jObj);
        parseJsonResponse(jObj);
    }

    public GenerateOTPResponse(Exception exceptionStr) {
        super(exceptionStr);
    }
}
