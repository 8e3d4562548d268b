package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The result of a income update on the profile: the meta block read by MetaResponse, and the whole
 * reply (its meta description is the text shown on success).
 */
public class MyProfileIncomeUpdateDetailsResponse extends MetaResponse {

    private CommonResponseDTO<Object> responseDTO;

    public MyProfileIncomeUpdateDetailsResponse(Exception error) {
        super(error);
    }

    public MyProfileIncomeUpdateDetailsResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        try {
            responseDTO = new Gson().fromJson(response.toString(), CommonResponseDTO.class);
        } catch (Exception e) {
            mStatusCode = -1;
        }
    }

    /**
     * Null when built from an error or when the reply could not be mapped.
     */
    public CommonResponseDTO<Object> getResponseDTO() {
        return responseDTO;
    }
}
