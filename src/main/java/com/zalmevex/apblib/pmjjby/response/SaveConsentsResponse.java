package com.zalmevex.apblib.pmjjby.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the SaveConsents call: the JSON body read into CommonResponseDTO by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class SaveConsentsResponse extends APBResponse {

    private CommonResponseDTO responseDTO;

    public SaveConsentsResponse(Exception e) {
        super(e);
    }

    public SaveConsentsResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), CommonResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public CommonResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
