/*
 * Wraps a payment reply: the JSON constructor lets MetaResponse handle the object first, then maps
 * the same JSON with Gson onto a payment DTO nested in VerifyOtpRequestDto, which
 * pmjjByPaymentResponceDto() returns. Responses built from a String or an Exception skip the
 * mapping, so their DTO is null.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class APBPaymentResponse extends MetaResponse {

    private VerifyOtpRequestDto.PmjjByPaymentResponceDto responseDTO;

    public APBPaymentResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(JSONObject aResponseJSON) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(aResponseJSON.toString(), VerifyOtpRequestDto.PmjjByPaymentResponceDto.class);
        } catch (Exception e) {

        }
    }

    public APBPaymentResponse(String actualResponse) {
        super(actualResponse);
    }

    public APBPaymentResponse(JSONObject aResponseJSON) {
        super(aResponseJSON);
        parseJsonResponse(aResponseJSON);
    }

    public VerifyOtpRequestDto.PmjjByPaymentResponceDto pmjjByPaymentResponceDto() {
        return responseDTO;
    }
}
