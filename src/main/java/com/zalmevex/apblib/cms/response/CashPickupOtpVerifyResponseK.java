package com.zalmevex.apblib.cms.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.cms.dto.CashPickupOtpVerifyDTO;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the CashPickupOtpVerifyResponseK call: the JSON body read into CashPickupOtpVerifyDTO by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class CashPickupOtpVerifyResponseK extends APBResponse {

    private CashPickupOtpVerifyDTO responseDTO;

    public CashPickupOtpVerifyResponseK(Exception e) {
        super(e);
    }

    public CashPickupOtpVerifyResponseK(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), CashPickupOtpVerifyDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public CashPickupOtpVerifyDTO getResponseDTO() {
        return responseDTO;
    }
}
