/*
 * Typed response for the forget-mPin flow. The JSON constructor runs the base parsing, then maps
 * the same JSON into a ForgetmPinResponseDTO; any Gson exception sets mCode to -1, so the response
 * reads as unsuccessful. The other constructors leave the DTO null.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ForgetmPinResponse extends APBResponse {

    private ForgetmPinResponseDTO responseDTO;

    private void parseJsonResponse(JSONObject jObj) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jObj.toString(), ForgetmPinResponseDTO.class);
        } catch (Exception ex) {
            mCode = -1;
        }
    }

    public ForgetmPinResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public ForgetmPinResponse(String responseString) {
        super(responseString);
    }

    public ForgetmPinResponse(JSONObject jObj) {
        super(jObj);
        parseJsonResponse(jObj);
    }

    public ForgetmPinResponse(Exception exceptionStr) {
        super(exceptionStr);
    }
}
