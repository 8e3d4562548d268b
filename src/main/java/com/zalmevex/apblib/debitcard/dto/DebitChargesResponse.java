/*
 * Wraps the debit-card charges reply. The base class takes the JSON first, then Gson maps it into
 * a GetChargesResponse that getResponseDTO returns.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.zalmevex.apblib.debitcard.GetChargesResponse;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * This class is having the implementation of DebitChargesResponse WS response
 */
public class DebitChargesResponse extends APBResponse {
    private GetChargesResponse debitCardDTO;

    /**
     * On the failure path nothing is parsed, so getResponseDTO returns null.
     */
    public DebitChargesResponse(Exception e) {
        super(e);

    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            debitCardDTO = gson.fromJson(response.toString(), GetChargesResponse.class);
        } catch (Exception e) {
            // On a mapping failure debitCardDTO stays null and mCode is left as the base class set
            // it. Only this log line records the error.
            LogUtils.errorLog("LOG_TAG", "Response123 == " + e.toString());

        }
    }


    public DebitChargesResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public GetChargesResponse getResponseDTO() {
        return debitCardDTO;
    }
}
