/*
 * Carries a reply as a CustomerResponseDTO. The JSON object goes to APBResponse, then Gson maps it
 * onto the DTO that getResponseDTO returns.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RegisterCustomerResponse extends APBResponse {

    private CustomerResponseDTO responseDTO;

    public RegisterCustomerResponse(Exception e) {
        super(e);
    }

    /**
     * Mapping errors are caught, which sets mCode to -1 and leaves no DTO.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), CustomerResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * This path never maps, so getResponseDTO returns null here.
     */
    public RegisterCustomerResponse(String response) {
        super(response);
    }

    public RegisterCustomerResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public CustomerResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
