/*
 * Wraps a reply whose full JSON Gson maps into an AcquisitionLogDetailReponseDTO, a type name used
 * here as it stands. The base class reads the JSON first. The String and Exception constructors
 * never map anything, so getResponseDTO then returns null.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.AcquisitionLogDetailReponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchAcquisitionLogDetailResponse extends APBResponse {

    private AcquisitionLogDetailReponseDTO responseDTO;

    public FetchAcquisitionLogDetailResponse(String jsonString) {
        super(jsonString);
    }

    public FetchAcquisitionLogDetailResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public FetchAcquisitionLogDetailResponse(Exception error) {
        super(error);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(json.toString(), AcquisitionLogDetailReponseDTO.class);
        } catch (Exception e) {
            // Since the base constructor has already finished, this -1 replaces the code it set,
            // and responseDTO keeps its null default.
            mCode = -1;
        }
    }

    public AcquisitionLogDetailReponseDTO getResponseDTO() {
        return responseDTO;
    }
}
