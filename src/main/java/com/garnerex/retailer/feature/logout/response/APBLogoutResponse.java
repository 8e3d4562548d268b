/*
 * Wraps the outcome of the logout call in an APBResponse and, for a JSON reply, also maps the body
 * into an APBLogoutResponseDTO with Gson.
 */
package com.garnerex.retailer.feature.logout.response;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class APBLogoutResponse extends APBResponse {

    private APBLogoutResponseDTO responseDTO;

    /**
     * Only the JSONObject constructor parses, so getResponseDTO returns null for objects built
     * from an Exception or a String.
     */
    public APBLogoutResponse(Exception e) {
        super(e);
    }

    public APBLogoutResponse(String data) {
        super(data);
    }

    public APBLogoutResponse(JSONObject data) {
        super(data);
        parseJsonResponse(data);
    }

    /**
     * If Gson cannot map the JSON, responseDTO stays null and mCode is set to -1.
     */
    private void parseJsonResponse(JSONObject data) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(data.toString(), APBLogoutResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public APBLogoutResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
