/*
 * Holds a reply as a SendMoneyResponseDTO. APBResponse takes the JSON object, then Gson maps it
 * onto the DTO that getResponseDTO reads.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SendMoneyResponse extends APBResponse {

    private SendMoneyResponseDTO responseDTO;

    public SendMoneyResponse(Exception e) {
        super(e);
    }

    /**
     * If mapping fails, mCode is set to -1 and the DTO stays null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), SendMoneyResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * Text replies produce no DTO.
     */
    public SendMoneyResponse(String response) {
        super(response);
    }

    public SendMoneyResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public SendMoneyResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
