/*
 * Carries a reply as an IfscImpsCheckResponseDTO, which Gson builds from the whole JSON object
 * once APBResponse has it.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class IfscImpsCheckResponse extends APBResponse {

    private IfscImpsCheckResponseDTO responseDTO;

    public IfscImpsCheckResponse(Exception e) {
        super(e);
    }

    /**
     * A thrown exception is caught after setting mCode to -1, so the DTO stays null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), IfscImpsCheckResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * No mapping runs for text input, so getResponseDTO returns null.
     */
    public IfscImpsCheckResponse(String response) {
        super(response);
    }

    public IfscImpsCheckResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public IfscImpsCheckResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
