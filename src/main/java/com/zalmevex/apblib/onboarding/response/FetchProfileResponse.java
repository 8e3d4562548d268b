/*
 * Wraps a profile-search reply; after MetaResponse receives the JSON, the same object is turned
 * back into a string and mapped onto FetchProfileResponseDto with Gson.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.FetchProfileResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchProfileResponse extends MetaResponse {

    public FetchProfileResponse(Exception e) {
        super(e);
    }

    public FetchProfileResponse(String message) {
        super(message);
    }

    public FetchProfileResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);

    }

    private void parseJsonResponse(JSONObject data) {

        Gson gson = new Gson();
        try {
            // Exceptions are dropped here, so a malformed body yields a response whose DTO is null
            // rather than a thrown error.
            responseDTO = gson.fromJson(data.toString(), FetchProfileResponseDto.class);
        } catch (Exception e) {
        }
    }

    private FetchProfileResponseDto responseDTO;

    public FetchProfileResponseDto getResponseDTO() {
        return responseDTO;
    }

}
