/*
 * Holds the reply read into VerifyKycOtpResponseDTO. MetaResponse sees the JSON object first, and
 * Gson then parses the same text into the DTO.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycOtpResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOTPKycResponse extends MetaResponse {

    private VerifyKycOtpResponseDTO responseDTO;

    public VerifyOTPKycResponse(Exception e) {
        super(e);
    }

    public VerifyOTPKycResponse(String response) {
        super(response);
    }

    public VerifyOTPKycResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * A parse exception leaves responseDTO null and sets the inherited mStatusCode to -1. The
     * Exception and String constructors skip parsing, so getResponseDTO returns null for them.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            this.responseDTO = gson.fromJson(response.toString(), VerifyKycOtpResponseDTO.class);
        } catch (Exception e) {
            mStatusCode = -1;
        }
    }

    public VerifyKycOtpResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
