/*
 * Wraps the MPIN reply. After the base class reads the JSON, Gson maps it into a
 * DebitCardMpinResponse, and a mapping failure is reported through mCode.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * This class is having the implementation of DebitMpinResponse WS response
 */
public class DebitMpinResponse extends APBResponse {
    private DebitCardMpinResponse debitCardDTO;

    /**
     * Exception path: no parsing takes place, so the DTO stays null.
     */
    public DebitMpinResponse(Exception e) {
        super(e);

    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            debitCardDTO = gson.fromJson(response.toString(), DebitCardMpinResponse.class);
        } catch (Exception e) {
            // Setting the code to -1 marks the reply as failed even if the base class had accepted
            // the JSON, and debitCardDTO stays null.
            mCode = -1;
            LogUtils.errorLog("LOG_TAG", "Response123 == " + e.toString());

        }
    }

    public DebitMpinResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public DebitCardMpinResponse getResponseDTO() {
        return debitCardDTO;
    }
}
