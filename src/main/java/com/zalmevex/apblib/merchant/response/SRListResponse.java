package com.zalmevex.apblib.merchant.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.merchant.dto.SRListResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the SRList call: the JSON body read into SRListResponseDTO by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class SRListResponse extends APBResponse {

    private SRListResponseDTO responseDTO;

    public SRListResponse(Exception e) {
        super(e);
    }

    public SRListResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), SRListResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public SRListResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
