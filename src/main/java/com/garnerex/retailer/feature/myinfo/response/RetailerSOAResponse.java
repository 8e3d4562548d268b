/*
 * Maps the entire JSON reply into a RetailerSOAResponseDTO with Gson, after the base class has
 * read it. The String and Exception constructors do no mapping, so getResponseDTO returns null for
 * them.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RetailerSOAResponse extends APBResponse {

    private RetailerSOAResponseDTO responseDTO;

    public RetailerSOAResponse(String jsonString) {
        super(jsonString);
    }

    public RetailerSOAResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public RetailerSOAResponse(Exception error) {
        super(error);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(json.toString(), RetailerSOAResponseDTO.class);
        } catch (Exception e) {
            // Runs after the base constructor, so a failed mapping replaces its code with -1 and
            // keeps responseDTO null.
            mCode = -1;
        }
    }

    public RetailerSOAResponseDTO getResponseDTO() {
        return responseDTO;
    }

}
