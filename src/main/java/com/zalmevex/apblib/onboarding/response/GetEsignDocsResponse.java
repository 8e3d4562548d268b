/*
 * Turns an e-sign documents reply into a MetaResponse plus a GetEsignDocsResponseDto, which Gson
 * builds from the whole top-level JSON object only in the JSONObject constructor.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.GetEsignDocsResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetEsignDocsResponse extends MetaResponse {

    public GetEsignDocsResponse(Exception e) {
        super(e);
    }

    public GetEsignDocsResponse(String message) {
        super(message);
    }

    public GetEsignDocsResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject data) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(data.toString(),
                    GetEsignDocsResponseDto.class);
        } catch (Exception e) {
        }
    }

    private GetEsignDocsResponseDto responseDTO;

    /**
     * Null unless the JSONObject constructor ran and Gson mapping succeeded; the Exception and
     * String constructors never set it.
     */
    public GetEsignDocsResponseDto getResponseDTO() {
        return responseDTO;
    }

}
