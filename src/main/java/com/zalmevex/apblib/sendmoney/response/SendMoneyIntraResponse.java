/*
 * Wraps a reply as a SendMoneyIntraResponseDTO, which Gson maps from the full JSON object after
 * the APBResponse constructor has it.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SendMoneyIntraResponse extends APBResponse {

    private SendMoneyIntraResponseDTO responseDTO;

    public SendMoneyIntraResponse(Exception e) {
        super(e);
    }

    /**
     * Any exception from Gson sets mCode to -1, and responseDTO is then null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), SendMoneyIntraResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * The String path reaches only the base class and yields no DTO.
     */
    public SendMoneyIntraResponse(String response) {
        super(response);
    }

    public SendMoneyIntraResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public SendMoneyIntraResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
