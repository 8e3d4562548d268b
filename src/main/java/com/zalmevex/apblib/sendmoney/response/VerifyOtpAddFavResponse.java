/*
 * Wraps the reply to an OTP-verified add-favourite call. APBResponse receives the JSON first, and
 * Gson then maps its text onto VerifyOtpAddFavResponseDTO.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.VerifyOtpAddFavResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOtpAddFavResponse extends APBResponse {

    private VerifyOtpAddFavResponseDTO responseDTO;

    public VerifyOtpAddFavResponse(Exception e) {
        super(e);
    }

    public VerifyOtpAddFavResponse(String response) {
        super(response);
    }

    public VerifyOtpAddFavResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * Any Gson exception leaves responseDTO null and marks the inherited mCode as -1. Objects
     * built from an Exception or a String never get a DTO.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            this.responseDTO = gson.fromJson(response.toString(), VerifyOtpAddFavResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public VerifyOtpAddFavResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
