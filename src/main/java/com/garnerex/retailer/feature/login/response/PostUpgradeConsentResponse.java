package com.garnerex.retailer.feature.login.response;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Standalone holder, with no response base class, that only maps a JSON body onto
 * UpgradeConsentDto; an instance built from an Exception returns null from getResponseDTO.
 */
public class PostUpgradeConsentResponse {
    private UpgradeConsentDto responseDTO;

    public PostUpgradeConsentResponse(Exception exception){

    }
    private void parseJsonResponse(JSONObject jsonObject){

        Gson gson = new Gson();

        try{
            responseDTO = gson.fromJson(jsonObject.toString(), UpgradeConsentDto.class);

        }catch (Exception e){

        }
    }

    public PostUpgradeConsentResponse(JSONObject p_Json) {
        parseJsonResponse(p_Json);
    }

    public UpgradeConsentDto getResponseDTO() {
        return responseDTO;
    }
}
