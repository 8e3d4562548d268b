/*
 * Wraps the outcome of a banner request. The exception and string constructors pass straight to
 * the base response, while the JSON constructor also parses the body into a HomeBannerDTO.
 */
package com.garnerex.retailer.feature.home.model;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class HomeBannerResponse extends APBResponse {
    private HomeBannerDTO responseDTO;
    public HomeBannerResponse(Exception exception) {
        super(exception);
    }

    public HomeBannerResponse(String str) {
        super(str);
    }

    public HomeBannerResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public final HomeBannerDTO getResponseDTO() {
        return responseDTO;
    }

    private final void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), HomeBannerDTO.class);
            // mCode 0 marks a parse success and -1 a failure; on failure the assignment above
            // never happens, so responseDTO stays null.
            mCode = 0;
        } catch (Exception e) {
            mCode = -1;
        }
    }
}
