/*
 * Holds a reply as a FetchPinCodeResponseDTO. MetaResponse takes the JSON first, then Gson copies
 * the whole object into the DTO that getResponseDTO exposes.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchPinCodeResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchPinCodeResponse extends MetaResponse {

    private FetchPinCodeResponseDTO responseDTO;

    public FetchPinCodeResponse(Exception e) {
        super(e);
    }

    /**
     * A mapping error sets mStatusCode, not mCode, to -1 and leaves the DTO null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), FetchPinCodeResponseDTO.class);
        } catch (Exception e) {
            mStatusCode = -1;
        }
    }

    /**
     * Builds no DTO, so getResponseDTO returns null for objects made here.
     */
    public FetchPinCodeResponse(String response) {
        super(response);
    }

    public FetchPinCodeResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public FetchPinCodeResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
