/*
 * Builds an APBResponse from a JSON reply, then maps the same JSON onto EnquerySuccessDetail with
 * Gson. On a mapping failure responseDTO stays null and mCode is set to -1. The exception
 * constructor does no mapping, so responseDTO is null there too.
 */
package com.zalmevex.apblib.debitcard.dto.EnqueryResponse;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class EnqueryResponceDto extends APBResponse {
    private EnquerySuccessDetail responseDTO;
    public EnqueryResponceDto(Exception ex) {
        super(ex);
    }

    private void parseJsonResponse(JSONObject obj) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(obj.toString(), EnquerySuccessDetail.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public EnqueryResponceDto(JSONObject obj) {
        super(obj);
        parseJsonResponse(obj);
    }
    public EnquerySuccessDetail getResponseDTO() {
        return responseDTO;
    }
}
