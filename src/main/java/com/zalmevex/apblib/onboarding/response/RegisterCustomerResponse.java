/*
 * Represents a customer-registration reply: MetaResponse takes the exception, message or JSON, and
 * the JSON path also deserializes the complete object into RegisterCustomerResponseDto.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.RegisterCustomerResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RegisterCustomerResponse extends MetaResponse {

    public RegisterCustomerResponse(Exception e) {
        super(e);
    }

    public RegisterCustomerResponse(String message) {
        super(message);
    }

    public RegisterCustomerResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Runs after super, so the base class has handled the JSON first; parsing never throws out
        // of the constructor.
        parseJsonResponse(jsonObject);

    }

    private void parseJsonResponse(JSONObject data) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(data.toString(),
                    RegisterCustomerResponseDto.class);
        } catch (Exception e) {
        }
    }

    private RegisterCustomerResponseDto responseDTO;

    public RegisterCustomerResponseDto getResponseDTO() {
        return responseDTO;
    }

}
