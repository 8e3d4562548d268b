/*
 * Holds a subscription-URL reply. It has no String constructor, and the JSON constructor maps the
 * body onto SubscriptionUrlDTO, which getResponseDTO returns.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.SubscriptionUrlDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SubcriptionUrlResponse extends APBResponse {
    private SubscriptionUrlDTO subscriptionUrlDTO;

    public SubcriptionUrlResponse(Exception exception){
        super(exception);
    }

    private void parseJsonResponse(JSONObject jsonObject){

        Gson gson = new Gson();

        try {
            // If Gson cannot map the body, subscriptionUrlDTO stays null and no response code is
            // changed.
            subscriptionUrlDTO = gson.fromJson(jsonObject.toString(), SubscriptionUrlDTO.class);
        }
        catch (Exception e){

        }
    }

    public SubcriptionUrlResponse(JSONObject p_Json) {
        super(p_Json);
        parseJsonResponse(p_Json);
    }

    public SubscriptionUrlDTO getResponseDTO() {
        return subscriptionUrlDTO;
    }

}
