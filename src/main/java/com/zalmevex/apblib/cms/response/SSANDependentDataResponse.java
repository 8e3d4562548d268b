package com.zalmevex.apblib.cms.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.formbuilder.dto.SSANDependentData;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of the SSANDependentData call: the JSON body read into SSANDependentData by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class SSANDependentDataResponse extends APBResponse {

    private SSANDependentData responseDTO;

    public SSANDependentDataResponse(Exception e) {
        super(e);
    }

    public SSANDependentDataResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), SSANDependentData.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public SSANDependentData getResponseDTO() {
        return responseDTO;
    }
}
