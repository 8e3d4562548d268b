/*
 * Wraps a debit-mandate HTML reply. The JSON constructor passes the body to the parent and then
 * maps the whole body onto a DTO with Gson. The exception and message constructors leave the DTO
 * null.
 */
package com.zalmevex.apblib.debitmandate.response;

import com.zalmevex.apblib.debitmandate.dto.DebitMandateGetHtmlResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetHtmlResponse extends MetaResponse {

    private DebitMandateGetHtmlResponseDto responseDTO;

    public GetHtmlResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public GetHtmlResponse(Exception e) {
        super(e);
    }

    public GetHtmlResponse(String errorMessage) {
        super(errorMessage);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), DebitMandateGetHtmlResponseDto.class);
        } catch (Exception e) {
            // When mapping fails, the DTO stays null and the status code is set to -1.
            mStatusCode = -1;
        }
    }

    public DebitMandateGetHtmlResponseDto getResponseDTO() {
        return responseDTO;
    }

    /**
     * True only when the parent's error code is exactly "4444"; any other code gives false.
     */
    public boolean isWrongOtp(){
        if(getErrorCode().equals("4444"))
            return true;
        else
            return false;
    }
}
