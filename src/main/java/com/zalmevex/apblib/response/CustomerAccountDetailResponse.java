/*
 * Typed response for customer account detail. After the base JSON parsing, the same JSON is mapped
 * into a GenericResponseDTO with Gson, and if that throws, mCode becomes -1 so isSuccessful
 * reports false. The string and exception constructors leave the DTO null.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerAccountDetailResponse extends APBResponse {

    private GenericResponseDTO responseDTO;

    private void parseJsonResponse(JSONObject jObj) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jObj.toString(), GenericResponseDTO.class);
        } catch (Exception ex) {
            mCode = -1;
        }
    }

    public GenericResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public CustomerAccountDetailResponse(String responseString) {
        super(responseString);
    }

    public CustomerAccountDetailResponse(JSONObject jObj) {
        super(jObj);
        parseJsonResponse(jObj);
    }

    public CustomerAccountDetailResponse(Exception exceptionStr) {
        super(exceptionStr);
    }
}
