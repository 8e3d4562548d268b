/*
 * Typed response for the esign profile. Base parsing runs first, then Gson maps the full JSON into
 * an EsignProfileResponseDTO; if mapping throws, mCode drops to -1 and isSuccessful turns false.
 * The string and exception constructors never set the DTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.EsignProfileResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class EsignProfileResponse extends APBResponse {


    private EsignProfileResponseDTO responseDTO;

    private void parseJsonResponse(JSONObject jObj) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jObj.toString(), EsignProfileResponseDTO.class);
        } catch (Exception ex) {
            mCode = -1;
        }
    }

    public EsignProfileResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public EsignProfileResponse(String responseString) {
        super(responseString);
    }

    public EsignProfileResponse(JSONObject jObj) {
        super(jObj);
        parseJsonResponse(jObj);
    }

    public EsignProfileResponse(Exception exceptionStr) {
        super(exceptionStr);
    }
}
