/*
 * Reads a JSON reply twice: once in the base class and once through Gson into a
 * FetchCommissionResponseDTO. Only the JSONObject constructor fills the DTO; the others leave
 * getResponseDTO null.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchCommissionResponse extends APBResponse {

    private FetchCommissionResponseDTO responseDTO;

    public FetchCommissionResponse(String jsonString) {
        super(jsonString);
    }

    public FetchCommissionResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public FetchCommissionResponse(Exception error) {
        super(error);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(json.toString(), FetchCommissionResponseDTO.class);
        } catch (Exception e) {
            // Written after super(json), so on a Gson failure -1 wins over the base class's code
            // and responseDTO remains null.
            mCode = -1;
        }
    }

    public FetchCommissionResponseDTO getResponseDTO() {
        return responseDTO;
    }

}
