/*
 * Builds a response from either an exception or a JSON reply; for JSON, APBResponse handles the
 * reply first, then Gson maps the whole object onto a BiometricDTO.
 */
package com.garnerex.retailer.feature.login.event;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class BiometricResponse  extends APBResponse {

    private BiometricDTO biometricDTO;

    public BiometricResponse(Exception e){
        super(e);
    }

    public BiometricResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        // A mapping failure is swallowed and leaves biometricDTO null, as the Exception
        // constructor does.
        try {
            biometricDTO = gson.fromJson(response.toString(), BiometricDTO.class);
        } catch (Exception e) {

        }
    }

    public BiometricDTO getResponseDTO() {
        return biometricDTO;
    }
}
