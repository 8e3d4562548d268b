/*
 * Holds a customer reply as a MetaResponse; the JSONObject constructor also deserializes the
 * entire object into CustomerCersaiResponseDto, so DTO fields must match the top-level keys.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.CustomerCersaiResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerCersaiResponse extends MetaResponse {

    public CustomerCersaiResponse(Exception e) {
        super(e);
    }

    public CustomerCersaiResponse(String message) {
        super(message);
    }

    public CustomerCersaiResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);

    }

    private void parseJsonResponse(JSONObject data) {

        Gson gson = new Gson();
        try {
            // On any parse exception the field stays null, as it also does for the Exception and
            // String constructors.
            responseDTO = gson.fromJson(data.toString(), CustomerCersaiResponseDto.class);
        } catch (Exception e) {
        }
    }

    private CustomerCersaiResponseDto responseDTO;

    public CustomerCersaiResponseDto getResponseDTO() {
        return responseDTO;
    }

}
