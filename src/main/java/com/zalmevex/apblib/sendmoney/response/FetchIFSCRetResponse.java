/*
 * Wraps a FetchIFSCRetResponseDTO that Gson maps from the whole JSON reply, after the APBResponse
 * constructor has received the same object.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchIFSCRetResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchIFSCRetResponse extends APBResponse {

    private FetchIFSCRetResponseDTO responseDTO;

    public FetchIFSCRetResponse(Exception e) {
        super(e);
    }

    /**
     * A mapping failure sets mCode to -1, and responseDTO is then still null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), FetchIFSCRetResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * The text is passed only to the base class, leaving the DTO null.
     */
    public FetchIFSCRetResponse(String response) {
        super(response);
    }

    public FetchIFSCRetResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public FetchIFSCRetResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
