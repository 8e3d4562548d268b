/*
 * Wraps an MPIN change reply: after APBResponse handles the JSON, Gson maps the whole object onto
 * MPinResponseDTO, which getResponseDTO returns.
 */
package com.zalmevex.apblib.response;

import com.garnerex.retailer.feature.myprofile.model.response.MPinResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MPINChangeResponse extends APBResponse {

    private MPinResponseDTO responseDTO;

    public MPINChangeResponse(Exception error) {
        super(error);
    }

    /**
     * A Gson failure sets mCode to -1, replacing whatever the parent set, and leaves responseDTO
     * null.
     */
    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), MPinResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }

    public MPINChangeResponse(String message) {
        super(message);
    }

    /**
     * Java runs super first, so parsing happens only after the parent has set its fields.
     */
    public MPINChangeResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    public MPinResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
