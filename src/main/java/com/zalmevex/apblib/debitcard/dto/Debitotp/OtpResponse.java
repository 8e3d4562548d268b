/*
 * Builds an APBResponse from a JSON reply, then re-reads the same JSON with Gson into a
 * GenerateOtp kept as responseDTO.
 */
package com.zalmevex.apblib.debitcard.dto.Debitotp;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class OtpResponse extends APBResponse {

    private GenerateOtp responseDTO;

    public OtpResponse(Exception ex) {
        super(ex);
    }

    private void parseJsonResponse(JSONObject obj) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(obj.toString(), GenerateOtp.class);
        } catch (Exception e) {
            // On a Gson failure responseDTO stays null and mCode is replaced with -1, whatever the
            // base constructor set.
            mCode = -1;
        }
    }
    public OtpResponse(JSONObject obj) {
        super(obj);
        parseJsonResponse(obj);
    }


    public GenerateOtp getResponseDTO() {
        return responseDTO;
    }
}
