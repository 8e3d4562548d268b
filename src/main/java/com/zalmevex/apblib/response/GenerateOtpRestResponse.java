/*
 * Holds a reply to an OTP generation request. The meta.MetaResponse parent processes the JSON
 * first, then Gson maps the whole object onto GenerateOtpRestResponseDto, and isOTPExhaust
 * inspects the inherited error code.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.GenerateOtpRestResponseDto;
import com.zalmevex.apblib.util.Util;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GenerateOtpRestResponse extends com.zalmevex.apblib.response.meta.MetaResponse {

    private GenerateOtpRestResponseDto responseDTO;

    public GenerateOtpRestResponse(Exception error) {
        super(error);
    }

    /**
     * Any Gson failure is swallowed here, so responseDTO stays null and the parent's status is
     * left as it was.
     */
    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), GenerateOtpRestResponseDto.class);
        } catch (Exception e) {
        }
    }

    /**
     * True only for a non-null error code whose Util.extractErrorCode result equals "4101";
     * anything else, including null, gives false.
     */
    public boolean isOTPExhaust() {
        boolean isOtpExhaustMsg = false;
        if (null != getErrorCode()) {
            if ("4101".equals(Util.extractErrorCode(getErrorCode()))) {
                isOtpExhaustMsg = true;
            }
        }
        return isOtpExhaustMsg;
    }

    public GenerateOtpRestResponse(String message) {
        super(message);
    }

    public GenerateOtpRestResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    public GenerateOtpRestResponseDto getResponseDTO() {
        return responseDTO;
    }
}
