/*
 * Wraps a beneficiary-account verification reply. The JSON constructor first passes the object to
 * APBResponse. It then maps the same JSON text onto VerifyBeniAccountResponseDTO with Gson.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeniAccountResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyBeniAccountResponse extends APBResponse {

    private VerifyBeniAccountResponseDTO responseDTO;

    public VerifyBeniAccountResponse(Exception e) {
        super(e);
    }

    public VerifyBeniAccountResponse(String response) {
        super(response);
    }

    public VerifyBeniAccountResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * On any Gson failure responseDTO stays null and the inherited mCode is set to -1. The
     * Exception and String constructors never call this, so their responseDTO is null as well.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            this.responseDTO = gson.fromJson(response.toString(), VerifyBeniAccountResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public VerifyBeniAccountResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
