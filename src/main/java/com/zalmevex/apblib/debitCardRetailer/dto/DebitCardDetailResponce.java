/*
 * Response wrapper that lets the base APBResponse handle the JSON first, then maps the same JSON
 * with Gson into a DebitCardInventoryResponse returned by getResponseDTO. If mapping fails, the
 * error is only logged and the DTO stays null, as it also does when the wrapper is built from an
 * Exception.
 */
package com.zalmevex.apblib.debitCardRetailer.dto;

import com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory.DebitCardInventoryResponse;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class DebitCardDetailResponce extends APBResponse {
    private  DebitCardInventoryResponse debitCardDTO;

    public DebitCardDetailResponce(Exception e) {
        super(e);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson GSON = new Gson();
        try {
            debitCardDTO = GSON.fromJson(response.toString(), DebitCardInventoryResponse.class);
        } catch (Exception e) {
            LogUtils.errorLog("LOG_TAG","Response123 == "+e.toString());
        }
    }

    public DebitCardDetailResponce(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public DebitCardInventoryResponse getResponseDTO(){
        return debitCardDTO;
    }
}
