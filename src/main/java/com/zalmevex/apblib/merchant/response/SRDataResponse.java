package com.zalmevex.apblib.merchant.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.merchant.dto.SRDataDTO;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the SRData call: the JSON body read into SRDataDTO by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class SRDataResponse extends APBResponse {

    private SRDataDTO responseDTO;

    public SRDataResponse(Exception e) {
        super(e);
    }

    public SRDataResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), SRDataDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public SRDataDTO getResponseDTO() {
        return responseDTO;
    }
}
