/*
 * Turns a reply into a FetchFavouritesResponseDTO. APBResponse receives the JSON first, then Gson
 * maps the whole object, and getResponseDTO returns the result.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchFavouritesDataResponse extends APBResponse {

    private FetchFavouritesResponseDTO responseDTO;

    public FetchFavouritesDataResponse(Exception e) {
        super(e);
    }

    /**
     * A throw from Gson is caught here, which sets mCode to -1 and leaves no DTO.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), FetchFavouritesResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * Skips DTO mapping, so getResponseDTO gives null.
     */
    public FetchFavouritesDataResponse(String response) {
        super(response);
    }

    public FetchFavouritesDataResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public FetchFavouritesResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
