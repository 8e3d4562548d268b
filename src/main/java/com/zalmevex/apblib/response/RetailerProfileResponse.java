/*
 * Wraps a retailer profile reply: APBResponse reads the JSON, after which Gson maps the same
 * object onto RetailerProfileResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.garnerex.retailer.feature.myprofile.model.response.RetailerProfileResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RetailerProfileResponse extends APBResponse {

    private RetailerProfileResponseDTO responseDTO;

    public RetailerProfileResponse(Exception error) {
        super(error);
    }

    /**
     * A Gson exception is caught and turned into mCode = -1, overriding whatever code the parent
     * set, and responseDTO then stays null.
     */
    private void parseJsonResponse(final JSONObject response) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), RetailerProfileResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }

    public RetailerProfileResponse(String message) {
        super(message);
    }

    public RetailerProfileResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    public RetailerProfileResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
