/*
 * Converts the whole JSON reply into a CommissionDetailResponseDTO once the base class has
 * processed it. No DTO is built for the String or Exception constructors, so getResponseDTO
 * returns null for those.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CommissionDetailResponse extends APBResponse {

    private CommissionDetailResponseDTO responseDTO;

    public CommissionDetailResponse(String jsonString) {
        super(jsonString);
    }

    public CommissionDetailResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public CommissionDetailResponse(Exception error) {
        super(error);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(json.toString(), CommissionDetailResponseDTO.class);
        } catch (Exception e) {
            // Set after super(json) has run, so a Gson failure marks the response with code -1 and
            // the DTO stays null.
            mCode = -1;
        }
    }

    public CommissionDetailResponseDTO getResponseDTO() {
        return responseDTO;
    }

}
