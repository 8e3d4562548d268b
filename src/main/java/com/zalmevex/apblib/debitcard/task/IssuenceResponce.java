/*
 * Wraps a card issuance reply, keeping the base APBResponse state and, for a JSON reply, a
 * DebitCardIssuenceDTO parsed from it with Gson.
 */
package com.zalmevex.apblib.debitcard.task;

import com.zalmevex.apblib.debitcard.dto.DebitCardIssuenceDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class IssuenceResponce extends APBResponse {

    private DebitCardIssuenceDTO debitCardDTO;

    public IssuenceResponce(Exception error) {
        super(error);
    }

    private void parseJsonResponse(JSONObject jsonObject) {

        Gson gson = new Gson();
        DebitCardIssuenceDTO debitCardDTO = null;
        // Any exception, including one from a null response object, is caught and logged, leaving
        // the DTO null; getResponseDTO also returns null for the error constructor.
        try {
             debitCardDTO = gson.fromJson(jsonObject.toString(), DebitCardIssuenceDTO.class);
        } catch (Exception e) {
            LogUtils.errorLog("LOG_TAG","Response123 == "+e.toString());

        }
        this.debitCardDTO = debitCardDTO;
    }

    public IssuenceResponce(JSONObject response) {
        super(response);
        parseJsonResponse(response);

    }

    public DebitCardIssuenceDTO getResponseDTO() {
        return debitCardDTO;
    }
}
