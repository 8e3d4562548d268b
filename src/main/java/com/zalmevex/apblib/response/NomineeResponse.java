/*
 * Wraps a nominee reply: APBResponse processes the JSON, then Gson maps the full object onto
 * NomineeResponseDTO for getResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.NomineeResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class NomineeResponse extends APBResponse {

    private NomineeResponseDTO responseDTO;

    public NomineeResponse(Exception error) {
        super(error);
    }

    /**
     * Gson ignores JSON fields that have no matching DTO field; a thrown exception instead sets
     * mCode to -1 and leaves responseDTO null.
     */
    private void parseJsonResponse(final JSONObject response) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), NomineeResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public NomineeResponse(String message) {
        super(message);
    }

    public NomineeResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    public NomineeResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
