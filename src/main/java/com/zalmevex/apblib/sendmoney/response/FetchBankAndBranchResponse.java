/*
 * Maps a reply onto a FetchBankAndBranchResponseDTO. The JSON constructor passes the object to
 * APBResponse, then Gson converts the same object, and getResponseDTO reads the result.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchBankAndBranchResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchBankAndBranchResponse extends APBResponse {

    private FetchBankAndBranchResponseDTO responseDTO;

    public FetchBankAndBranchResponse(Exception e) {
        super(e);
    }

    /**
     * On any Gson error, mCode is set to -1 and responseDTO stays null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), FetchBankAndBranchResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * Text replies reach only the base class, so the DTO stays null.
     */
    public FetchBankAndBranchResponse(String response) {
        super(response);
    }

    public FetchBankAndBranchResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public FetchBankAndBranchResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
