/*
 * Carries the login reply in three forms: the Gson-mapped DTO, the raw JSONObject for fields the
 * DTO lacks, and a digest string that the caller supplies alongside the body.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.LoginUserResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class LoginUserResponse extends APBResponse {

    private LoginUserResponseDto responseDTO;
    private String digest;
    private JSONObject respJson;

    public LoginUserResponse(Exception p_Ex) {
        super(p_Ex);
    }

    private void parseJsonResponse(JSONObject p_Json) {
        Gson l_gson = new Gson();
        try {
            responseDTO = l_gson.fromJson(p_Json.toString(), LoginUserResponseDto.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public LoginUserResponse(String p_Response) {
        super(p_Response);
    }

    public LoginUserResponse(JSONObject p_Json, String digest) {
        super(p_Json);
        parseJsonResponse(p_Json);
        // The digest and raw JSON are stored even when DTO mapping failed and mCode was set to -1.
        this.digest = digest;
        this.respJson = p_Json;
    }

    public String getDigest() {
        return digest;
    }

    public JSONObject getJsonResponse() {
        return respJson;
    }

    public LoginUserResponseDto getResponseDTO() {
        return responseDTO;
    }

    /**
     * Lets the digest be replaced after construction; the Exception and String constructors leave
     * it null until it is set here.
     */
    public void setDigest(String digest) {
        this.digest = digest;
    }
}
