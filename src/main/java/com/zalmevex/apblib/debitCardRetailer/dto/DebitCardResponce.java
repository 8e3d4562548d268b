/*
 * Wraps a debit card terms response: the base APBResponse reads the JSON first, then Gson maps the
 * whole object into a DebitCardTerm. If mapping fails, or the Exception constructor is used,
 * getResponseDTO returns null.
 */
package com.zalmevex.apblib.debitCardRetailer.dto;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class DebitCardResponce extends APBResponse {
    private  DebitCardTerm debitCardDTO;

    public DebitCardResponce(Exception e) {
        super(e);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson GSON = new Gson();
        try {
            debitCardDTO = GSON.fromJson(response.toString(), DebitCardTerm.class);
        } catch (Exception e) {
            LogUtils.errorLog("LOG_TAG","Response123 == "+e.toString());
        }
    }

    public DebitCardResponce(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public DebitCardTerm getResponseDTO(){
        return debitCardDTO;
    }
}
