/*
 * Wraps a reply as a SendOtpResponseDTO. After APBResponse gets the JSON, Gson maps the whole
 * object.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.SendOtpResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SendOtpResponse extends APBResponse {

    private SendOtpResponseDTO responseDTO;

    public SendOtpResponse(Exception e) {
        super(e);
    }

    /**
     * A Gson failure sets mCode to -1, and no DTO is kept.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), SendOtpResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * Leaves responseDTO null, since no mapping runs.
     */
    public SendOtpResponse(String response) {
        super(response);
    }

    public SendOtpResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public SendOtpResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
