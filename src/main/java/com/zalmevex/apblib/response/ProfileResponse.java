/*
 * Wraps a profile reply: APBResponse reads the JSON, then Gson maps the whole object onto
 * ProfileResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ProfileResponse extends APBResponse {

    private ProfileResponseDTO responseDTO;

    public ProfileResponse(Exception error) {
        super(error);
    }

    /**
     * Any mapping exception sets mCode to -1, which replaces the code the parent derived, and
     * responseDTO stays null.
     */
    private void parseJsonResponse(final JSONObject response) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), ProfileResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }

    public ProfileResponse(String message) {
        super(message);
    }

    /**
     * Parsing comes after super because Java runs the parent constructor first.
     */
    public ProfileResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    public ProfileResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
