/*
 * Wraps a payment enquiry reply: MetaResponse handles the JSON first, then Gson maps the same text
 * onto PaymentEnquiryResponseDto.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.PaymentEnquiryResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PaymentEnquiryResponse extends MetaResponse {

    private PaymentEnquiryResponseDto responseDTO;

    public PaymentEnquiryResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(JSONObject aResponseJSON) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(aResponseJSON.toString(), PaymentEnquiryResponseDto.class);
        } catch (Exception e) {
            // This is set after the base constructor, so -1 overrides its status whenever Gson
            // cannot map the JSON, and responseDTO stays null.
            mStatusCode = -1;
        }
    }

    public PaymentEnquiryResponse(String actualResponse) {
        super(actualResponse);
    }

    public PaymentEnquiryResponse(JSONObject aResponseJSON) {
        super(aResponseJSON);
        parseJsonResponse(aResponseJSON);
    }

    /**
     * Only instances built from a JSONObject can hold a DTO here.
     */
    public PaymentEnquiryResponseDto getResponseDTO() {
        return responseDTO;
    }
}
