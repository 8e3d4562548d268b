/*
 * Holds an OTP verification reply: the meta.MetaResponse parent processes the JSON, then Gson maps
 * the whole object onto VerifyOtpRestResponseDto.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.VerifyOtpRestResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOtpRestResponse extends com.zalmevex.apblib.response.meta.MetaResponse {

    private VerifyOtpRestResponseDto responseDTO;

    public VerifyOtpRestResponse(Exception error) {
        super(error);
    }

    /**
     * Gson failures are caught and dropped without touching any status field, so the only sign of
     * one is a null responseDTO.
     */
    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), VerifyOtpRestResponseDto.class);
        } catch (Exception e) {
        }
    }

    public VerifyOtpRestResponse(String message) {
        super(message);
    }

    public VerifyOtpRestResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    /**
     * Also null when built from an Exception or message.
     */
    public VerifyOtpRestResponseDto getResponseDTO() {
        return responseDTO;
    }

}
