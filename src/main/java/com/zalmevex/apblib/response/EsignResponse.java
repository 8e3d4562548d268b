/*
 * Typed response for esign. After the base class reads the JSON, Gson maps the same object into an
 * EsignResponseDTO, and a mapping exception sets mCode to -1. getResponseDTO is null unless the
 * JSON constructor succeeded.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.EsignResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class EsignResponse extends APBResponse {

    private EsignResponseDTO responseDTO;

    private void parseJsonResponse(JSONObject jObj) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jObj.toString(), EsignResponseDTO.class);
        } catch (Exception ex) {
            mCode = -1;
        }
    }

    public EsignResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public EsignResponse(String responseString) {
        super(responseString);
    }

    public EsignResponse(JSONObject jObj) {
        super(jObj);
        parseJsonResponse(jObj);
    }

    public EsignResponse(Exception exceptionStr) {
        super(exceptionStr);
    }
}
