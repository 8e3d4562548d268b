/*
 * Wraps a customer-validation reply: MetaResponse reads the JSON, Gson maps it onto
 * ValidateCustResponseDto, and setNomineeDate is then applied to the mapped object.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.ValidateCustResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ValidateCustResponse extends MetaResponse {

    private ValidateCustResponseDto responseDTO;

    public ValidateCustResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(JSONObject aResponseJSON) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(aResponseJSON.toString(), ValidateCustResponseDto.class);
            if(responseDTO != null)
            {
                // This is inside the try, so an exception here still leads to status -1, but
                // responseDTO is left holding the mapped DTO rather than null.
                responseDTO.setNomineeDate();
            }
        } catch (Exception e) {
            mStatusCode = -1;
        }
    }

    public ValidateCustResponse(String actualResponse) {
        super(actualResponse);
    }

    public ValidateCustResponse(JSONObject aResponseJSON) {
        super(aResponseJSON);
        parseJsonResponse(aResponseJSON);
    }

    /**
     * Null for instances built from a String or an Exception.
     */
    public ValidateCustResponseDto getResponseDTO() {
        return responseDTO;
    }
}
