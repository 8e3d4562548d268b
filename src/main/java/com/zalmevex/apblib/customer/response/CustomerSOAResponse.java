/*
 * Wraps a customer SOA server reply: the JSON constructor hands the object to the base class and
 * then maps it with Gson into a DTO, while the error and exception constructors leave the DTO
 * null.
 */
package com.zalmevex.apblib.customer.response;

import com.zalmevex.apblib.customer.dto.CustomerSOAResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerSOAResponse extends APBResponse {

    private CustomerSOAResponseDTO responseDTO;

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();

        try {
            // Any Gson failure leaves responseDTO null and sets mCode to -1.
            responseDTO = gson.fromJson(response.toString(), CustomerSOAResponseDTO.class);
        } catch (Exception ignore) {
            mCode = -1;
        }
    }

    public CustomerSOAResponse(String error) {
        super(error);
    }

    public CustomerSOAResponse(Exception e) {
        super(e);
    }

    public CustomerSOAResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public CustomerSOAResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
