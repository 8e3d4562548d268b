package com.zalmevex.apblib.merchant.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the MerTXHistory call: the JSON body read into MerTXHistoryResponseDTO by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class MerTXHistoryResponse extends APBResponse {

    private MerTXHistoryResponseDTO responseDTO;

    public MerTXHistoryResponse(Exception e) {
        super(e);
    }

    public MerTXHistoryResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), MerTXHistoryResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public MerTXHistoryResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
