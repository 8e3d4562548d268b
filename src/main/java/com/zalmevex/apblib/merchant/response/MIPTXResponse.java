package com.zalmevex.apblib.merchant.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.merchant.dto.MIPTXResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the MIPTX call: the JSON body read into MIPTXResponseDTO by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class MIPTXResponse extends APBResponse {

    private MIPTXResponseDTO responseDTO;

    public MIPTXResponse(Exception e) {
        super(e);
    }

    public MIPTXResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), MIPTXResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public MIPTXResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
