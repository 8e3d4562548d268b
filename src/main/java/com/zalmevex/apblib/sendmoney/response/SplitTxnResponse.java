/*
 * Carries a reply as a SplitTxnResponseDTO, which Gson maps from the complete JSON object once
 * APBResponse has received it.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SplitTxnResponse extends APBResponse {

    private SplitTxnResponseDTO responseDTO;

    public SplitTxnResponse(Exception e) {
        super(e);
    }

    /**
     * An error while mapping sets mCode to -1 and leaves responseDTO null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), SplitTxnResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * The text constructor does no mapping, so the DTO stays null.
     */
    public SplitTxnResponse(String response) {
        super(response);
    }

    public SplitTxnResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public SplitTxnResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
