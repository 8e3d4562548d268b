/*
 * Wraps a GST update reply: APBResponse reads the JSON first, then Gson maps the same object onto
 * a GenericResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GstUpdateResponse extends APBResponse {

    private GenericResponseDTO responseDTO;

    public GstUpdateResponse(Exception error) {
        super(error);
    }

    /**
     * Serialises the whole object, meta included, for Gson; if mapping throws, mCode becomes -1
     * and responseDTO stays null.
     */
    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), GenericResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public GstUpdateResponse(String message) {
        super(message);
    }

    public GstUpdateResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    /**
     * Null when built from an Exception or message, or when parsing failed.
     */
    public GenericResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
