/*
 * Wraps a proceed-training reply: the JSON constructor lets the base class read the reply first
 * and then maps the same JSON onto ProceedTrainingResponseDto with Gson. The exception and message
 * constructors leave the DTO null.
 */
package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.training.dto.ProceedTrainingResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ProceedTrainingResponse extends APBResponse {

    private ProceedTrainingResponseDto responseDTO;

    public ProceedTrainingResponse(Exception e) {
        super(e);
    }

    public ProceedTrainingResponseDto getResponseDTO() {
        return responseDTO;
    }

    private void parseJsonResponse(JSONObject jObject) {
        Gson gson = new Gson();

        try {
            responseDTO = gson.fromJson(jObject.toString(), ProceedTrainingResponseDto.class);

        } catch (Exception e) {
            // A mapping failure sets the inherited code to -1 so the response reads as failed
            // while the DTO stays null.
            mCode = -1;
        }

    }

    public ProceedTrainingResponse(String message) {
        super(message);
    }

    public ProceedTrainingResponse(JSONObject jObject) {
        super(jObject);
        parseJsonResponse(jObject);
    }

}
