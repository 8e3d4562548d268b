/*
 * Builds an APBResponse from an OTP-verification reply and maps the same JSON onto VerifyOtp with
 * Gson. A mapping failure sets mCode to -1 and leaves responseDTO null, and the exception
 * constructor also leaves it null.
 */
package com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOTPResponseData extends APBResponse {

    private VerifyOtp responseDTO;

    public VerifyOTPResponseData(Exception ex) {
        super(ex);
    }

    private void parseJsonResponse(JSONObject obj) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(obj.toString(), VerifyOtp.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }
    public VerifyOTPResponseData(JSONObject obj) {
        super(obj);
        parseJsonResponse(obj);
    }
    public VerifyOtp getResponseDTO() {
        return responseDTO;
    }
}
