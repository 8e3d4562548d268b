/*
 * Carries a reply as an EnquirySendMoneyResponseDTO. Gson builds it from the full JSON object
 * after the APBResponse constructor has been given that object.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class EnquirySendMoneyResponse extends APBResponse {

    private EnquirySendMoneyResponseDTO responseDTO;

    public EnquirySendMoneyResponse(Exception e) {
        super(e);
    }

    /**
     * Serialises the object back to text and maps it. Any exception sets mCode to -1, and the DTO
     * stays null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), EnquirySendMoneyResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * No DTO is built here, so getResponseDTO returns null.
     */
    public EnquirySendMoneyResponse(String response) {
        super(response);
    }

    public EnquirySendMoneyResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public EnquirySendMoneyResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
