/*
 * Keeps a reply as a FetchStatesResponseDTO, which Gson produces from the JSON object after
 * APBResponse has received it.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchStatesResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchStatesResponse extends APBResponse {

    private FetchStatesResponseDTO responseDTO;

    public FetchStatesResponse(Exception e) {
        super(e);
    }

    /**
     * Any mapping exception sets mCode to -1, and responseDTO stays null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), FetchStatesResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * Only the base class handles this text, so no DTO exists afterwards.
     */
    public FetchStatesResponse(String response) {
        super(response);
    }

    public FetchStatesResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public FetchStatesResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
