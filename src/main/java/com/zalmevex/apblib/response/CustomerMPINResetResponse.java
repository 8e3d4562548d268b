/*
 * Typed response for customer MPIN reset. The JSON constructor lets the base class read code and
 * messages first, then converts the same JSON into a CustomerMPINResetResponseDTO; on a mapping
 * exception mCode is set to -1. Without JSON, the DTO stays null.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.CustomerMPINResetResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerMPINResetResponse extends APBResponse {

    private CustomerMPINResetResponseDTO responseDTO;

    private void parseJsonResponse(JSONObject jObj) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jObj.toString(), CustomerMPINResetResponseDTO.class);
        } catch (Exception ex) {
            mCode = -1;
        }
    }

    public CustomerMPINResetResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public CustomerMPINResetResponse(String responseString) {
        super(responseString);
    }

    public CustomerMPINResetResponse(JSONObject jObj) {
        super(jObj);
        parseJsonResponse(jObj);
    }

    public CustomerMPINResetResponse(Exception exceptionStr) {
        super(exceptionStr);
    }
}
