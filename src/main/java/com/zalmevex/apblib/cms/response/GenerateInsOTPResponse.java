package com.zalmevex.apblib.cms.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.cms.dto.GenerateInsOTPResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the GenerateInsOTP call: the JSON body read into GenerateInsOTPResponseDTO by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class GenerateInsOTPResponse extends APBResponse {

    private GenerateInsOTPResponseDTO responseDTO;

    public GenerateInsOTPResponse(Exception e) {
        super(e);
    }

    public GenerateInsOTPResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), GenerateInsOTPResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public GenerateInsOTPResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
