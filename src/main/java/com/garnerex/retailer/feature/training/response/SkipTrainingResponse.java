/*
 * Wraps a skip-training reply: the JSON constructor hands the reply to the base class, then Gson
 * maps the same JSON onto SkipTrainingResponseDto. Built from an exception or a message, the DTO
 * stays null.
 */
package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.training.dto.SkipTrainingResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SkipTrainingResponse extends APBResponse {

    private SkipTrainingResponseDto responseDTO;

    public SkipTrainingResponse(Exception e) {
        super(e);
    }

    public SkipTrainingResponseDto getResponseDTO() {
        return responseDTO;
    }

    private void parseJsonResponse(JSONObject jObject) {
        Gson gson = new Gson();

        try {
            responseDTO = gson.fromJson(jObject.toString(), SkipTrainingResponseDto.class);

        } catch (Exception e) {
            // On a mapping failure the inherited code becomes -1, marking the response failed, and
            // the DTO remains null.
            mCode = -1;
        }

    }

    public SkipTrainingResponse(String message) {
        super(message);
    }

    public SkipTrainingResponse(JSONObject jObject) {
        super(jObject);
        parseJsonResponse(jObject);
    }

}
