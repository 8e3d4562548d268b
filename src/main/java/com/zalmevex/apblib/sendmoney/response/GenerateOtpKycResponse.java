/*
 * Maps a reply onto a GenerateOtpKycResponseDTO. MetaResponse handles the JSON first, and then
 * Gson maps the full object for getResponseDTO.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.GenerateOtpKycResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GenerateOtpKycResponse extends MetaResponse {

    private GenerateOtpKycResponseDTO responseDTO;

    public GenerateOtpKycResponse(Exception e) {
        super(e);
    }

    /**
     * If Gson throws, mStatusCode becomes -1 and no DTO is stored.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), GenerateOtpKycResponseDTO.class);
        } catch (Exception e) {
            mStatusCode = -1;
        }
    }

    /**
     * The text constructor never maps, so responseDTO remains at its null default.
     */
    public GenerateOtpKycResponse(String response) {
        super(response);
    }

    public GenerateOtpKycResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public GenerateOtpKycResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
