/*
 * Typed response for customer detail. The JSON constructor runs the base parsing, then maps the
 * whole object into a CustomerDetailResponseDTO; a Gson failure forces mCode to -1 even when the
 * server sent code 0. Other constructors leave getResponseDTO returning null.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.CustomerDetailResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerDetailResponse extends APBResponse {

    private CustomerDetailResponseDTO responseDTO;

    private void parseJsonResponse(JSONObject jObj) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jObj.toString(), CustomerDetailResponseDTO.class);
        } catch (Exception ex) {
            mCode = -1;
        }
    }

    public CustomerDetailResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public CustomerDetailResponse(String responseString) {
        super(responseString);
    }

    public CustomerDetailResponse(JSONObject jObj) {
        super(jObj);
        parseJsonResponse(jObj);
    }

    public CustomerDetailResponse(Exception exceptionStr) {
        super(exceptionStr);
    }
}
