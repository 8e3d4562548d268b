/*
 * After the base class reads a JSON reply, Gson turns the same object into a
 * FetchAcquisitionResponseDTO. Replies built from a String or an Exception carry no DTO, so
 * getResponseDTO returns null for them.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.FetchAcquisitionResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchAcquisitionResponse extends APBResponse {

    private FetchAcquisitionResponseDTO responseDTO;

    public FetchAcquisitionResponse(String jsonString) {
        super(jsonString);
    }

    public FetchAcquisitionResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public FetchAcquisitionResponse(Exception error) {
        super(error);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(json.toString(), FetchAcquisitionResponseDTO.class);
        } catch (Exception e) {
            // A conversion failure overrides the code the base constructor stored with -1 and
            // leaves the DTO null.
            mCode = -1;
        }
    }

    public FetchAcquisitionResponseDTO getResponseDTO() {
        return responseDTO;
    }

}
