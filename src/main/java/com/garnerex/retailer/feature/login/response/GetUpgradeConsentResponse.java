/*
 * Maps an upgrade-consent reply onto UpgradeConsentDto, the same DTO type
 * PostUpgradeConsentResponse uses, after APBResponse has processed the raw JSON.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetUpgradeConsentResponse extends APBResponse {

    private UpgradeConsentDto responseDTO;

    public GetUpgradeConsentResponse(Exception exception){
        super(exception);
    }

    private void parseJsonResponse(JSONObject jsonObject){

        Gson gson = new Gson();

        try{
            // Gson reads the whole body, so DTO fields match top-level keys; if mapping fails,
            // responseDTO stays null.
            responseDTO = gson.fromJson(jsonObject.toString(), UpgradeConsentDto.class);

        }catch (Exception e){

        }
    }


    public GetUpgradeConsentResponse(String p_Response) {
        super(p_Response);
    }

    public GetUpgradeConsentResponse(JSONObject p_Json) {
        super(p_Json);
        parseJsonResponse(p_Json);
    }

    public UpgradeConsentDto getResponseDTO() {
        return responseDTO;
    }

}
