/*
 * Holds the reply read into VerifyKycAadharResponseDTO. The JSON constructor hands the object to
 * MetaResponse first, then re-reads its text with Gson.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycAadharResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyKycAadharResponse extends MetaResponse {

    private VerifyKycAadharResponseDTO responseDTO;

    public VerifyKycAadharResponse(Exception e) {
        super(e);
    }

    public VerifyKycAadharResponse(String response) {
        super(response);
    }

    public VerifyKycAadharResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * If parsing throws, responseDTO remains null and the inherited mStatusCode becomes -1, which
     * callers can test. Instances built from an Exception or a String carry no DTO at all.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            this.responseDTO = gson.fromJson(response.toString(), VerifyKycAadharResponseDTO.class);
        } catch (Exception e) {
            mStatusCode = -1;
        }
    }

    public VerifyKycAadharResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
