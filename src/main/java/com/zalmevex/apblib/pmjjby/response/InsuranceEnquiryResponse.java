/*
 * Wraps an insurance enquiry reply, passing the JSON to MetaResponse and mapping it with Gson onto
 * InsuranceEnquiryResponseDto.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.InsuranceEnquiryResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class InsuranceEnquiryResponse extends MetaResponse {

    private InsuranceEnquiryResponseDto responseDTO;

    public InsuranceEnquiryResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(JSONObject aResponseJSON) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(aResponseJSON.toString(), InsuranceEnquiryResponseDto.class);
        } catch (Exception e) {
            // A mapping failure marks status -1, replacing what the base constructor set, and
            // leaves responseDTO null.
            mStatusCode = -1;
        }
    }

    public InsuranceEnquiryResponse(String actualResponse) {
        super(actualResponse);
    }

    public InsuranceEnquiryResponse(JSONObject aResponseJSON) {
        super(aResponseJSON);
        parseJsonResponse(aResponseJSON);
    }

    /**
     * Null when built from a String or an Exception, as those constructors do not parse.
     */
    public InsuranceEnquiryResponseDto getResponseDTO() {
        return responseDTO;
    }
}
