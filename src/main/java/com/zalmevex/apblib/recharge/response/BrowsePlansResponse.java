/*
 * Wraps a browse-plans reply. The JSONObject constructor passes the JSON to APBResponse and then
 * maps it with Gson into a BrowsePlansResponseDTO. The exception and error-code constructors leave
 * the DTO null.
 */
package com.zalmevex.apblib.recharge.response;

import com.zalmevex.apblib.recharge.dto.BrowsePlansResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class BrowsePlansResponse extends APBResponse {
    private BrowsePlansResponseDTO responseDTO;

    public BrowsePlansResponse(Exception e) {
        super(e);
    }

    public BrowsePlansResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public BrowsePlansResponse(String errCode) {
        super(errCode);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(json.toString(), BrowsePlansResponseDTO.class);
        } catch (Exception e) {
            // If the Gson mapping fails, the response is marked with code -1 and responseDTO stays
            // null.
            mCode = -1;
        }
    }

    public BrowsePlansResponseDTO getResponseDTO() {
        return responseDTO;
    }


}
