/*
 * Wraps a reply carrying a generated ID: MetaResponse takes the JSON, then Gson maps it onto a DTO
 * nested in VerifyOtpRequestDto, which prIdGeneratorResponceDto() exposes.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PrGeneratorResponse extends MetaResponse {

    private VerifyOtpRequestDto.PrIdGeneratorResponceDto responseDTO;
    public PrGeneratorResponse(Exception e)
    {
        super(e);
    }
    private void parseJsonResponse(JSONObject aResponseJSON) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(aResponseJSON.toString(), VerifyOtpRequestDto.PrIdGeneratorResponceDto.class);
        } catch (Exception e) {
            // Written after super(), so a mapping failure forces status -1 and the DTO stays null.
            mStatusCode = -1;
        }
    }
    public PrGeneratorResponse(String actualResponse) {
        super(actualResponse);
    }
    public PrGeneratorResponse(JSONObject aResponseJSON) {
        super(aResponseJSON);
        parseJsonResponse(aResponseJSON);
    }
    /**
     * Null for instances built from a String or an Exception.
     */
    public VerifyOtpRequestDto.PrIdGeneratorResponceDto prIdGeneratorResponceDto() {
        return responseDTO;
    }
}
