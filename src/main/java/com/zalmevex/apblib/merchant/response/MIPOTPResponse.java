package com.zalmevex.apblib.merchant.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.merchant.dto.MIPOTPResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the MIPOTP call: the JSON body read into MIPOTPResponseDTO by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class MIPOTPResponse extends APBResponse {

    private MIPOTPResponseDTO responseDTO;

    public MIPOTPResponse(Exception e) {
        super(e);
    }

    public MIPOTPResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), MIPOTPResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public MIPOTPResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
