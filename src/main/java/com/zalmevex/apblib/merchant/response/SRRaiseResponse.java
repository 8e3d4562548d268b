package com.zalmevex.apblib.merchant.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.merchant.dto.RaiseSRResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the SRRaise call: the JSON body read into RaiseSRResponseDTO by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class SRRaiseResponse extends APBResponse {

    private RaiseSRResponseDTO responseDTO;

    public SRRaiseResponse(Exception e) {
        super(e);
    }

    public SRRaiseResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), RaiseSRResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public RaiseSRResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
