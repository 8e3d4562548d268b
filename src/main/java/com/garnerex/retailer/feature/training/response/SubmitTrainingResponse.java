/*
 * Wraps a submit-training reply: the JSON constructor lets the base class parse the reply, then
 * Gson maps the same JSON onto SubmitTrainingResponseDto. The exception and message constructors
 * never set the DTO.
 */
package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.training.dto.SubmitTrainingResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SubmitTrainingResponse extends APBResponse {

    private SubmitTrainingResponseDto responseDTO;

    public SubmitTrainingResponse(Exception e) {
        super(e);
    }

    public SubmitTrainingResponseDto getResponseDTO() {
        return responseDTO;
    }

    private void parseJsonResponse(JSONObject jObject) {
        Gson gson = new Gson();

        try {
            responseDTO = gson.fromJson(jObject.toString(), SubmitTrainingResponseDto.class);

        } catch (Exception e) {
            // If Gson cannot map the JSON, the inherited code is set to -1 so callers see a
            // failure and a null DTO.
            mCode = -1;
        }

    }

    public SubmitTrainingResponse(String message) {
        super(message);
    }

    public SubmitTrainingResponse(JSONObject jObject) {
        super(jObject);
        parseJsonResponse(jObject);
    }

}
