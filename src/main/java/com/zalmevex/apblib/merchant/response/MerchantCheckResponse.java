package com.zalmevex.apblib.merchant.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.merchant.dto.MerchantCheckResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the MerchantCheck call: the JSON body read into MerchantCheckResponseDTO by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class MerchantCheckResponse extends APBResponse {

    private MerchantCheckResponseDTO responseDTO;

    public MerchantCheckResponse(Exception e) {
        super(e);
    }

    public MerchantCheckResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), MerchantCheckResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public MerchantCheckResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
