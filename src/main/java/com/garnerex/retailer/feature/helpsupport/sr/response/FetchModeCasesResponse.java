/*
 * Wraps the reply of the mode-cases call. The JSON constructor hands the body to APBResponse first
 * and then lets Gson map the whole body onto FetchModeCasesResponseDTO. The exception constructor
 * parses nothing, so getResponseDTO returns null there.
 */
package com.garnerex.retailer.feature.helpsupport.sr.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchModeCasesResponse extends APBResponse {

    private FetchModeCasesResponseDTO responseDTO;

    public FetchModeCasesResponse(JSONObject json) {
        super(json);
        // Runs after super(json), so the -1 written on a mapping failure replaces any code the
        // base constructor stored.
        parseJsonResponse(json);
    }

    public FetchModeCasesResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject json) {
        try {
            responseDTO = new Gson().fromJson(json.toString(), FetchModeCasesResponseDTO.class);
        } catch (Exception exception) {
            // A body that Gson cannot map leaves responseDTO null and marks the response failed.
            mCode = -1;
        }
    }

    public FetchModeCasesResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
