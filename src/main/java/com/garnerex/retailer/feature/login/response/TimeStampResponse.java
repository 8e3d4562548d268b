/*
 * Timestamp reply wrapper; after APBResponse handles the JSON, the body is mapped onto
 * TimeStampResponseDto, and getResponseDTO returns null for instances built from an Exception or
 * String.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.TimeStampResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TimeStampResponse extends APBResponse {

    private TimeStampResponseDto responseDTO;

    public TimeStampResponse(Exception p_Ex) {
        super(p_Ex);
    }

    private void parseJsonResponse(JSONObject p_Json) {
        Gson l_gson = new Gson();
        try {
            responseDTO = l_gson.fromJson(p_Json.toString(), TimeStampResponseDto.class);
        } catch (Exception e) {
            // Flags a body that does not fit TimeStampResponseDto with code -1, so callers see a
            // failed parse and not just a null DTO.
            mCode = -1;
        }
    }

    public TimeStampResponse(String p_Response) {
        super(p_Response);
    }

    public TimeStampResponse(JSONObject p_Json) {
        super(p_Json);
        parseJsonResponse(p_Json);
    }

    public TimeStampResponseDto getResponseDTO() {
        return responseDTO;
    }
}
