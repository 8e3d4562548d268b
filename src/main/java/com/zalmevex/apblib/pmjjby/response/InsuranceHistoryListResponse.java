/*
 * Wraps an insurance history reply: the JSON constructor lets MetaResponse process the object,
 * then Gson maps it onto InsuranceHistoryListDto.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.InsuranceHistoryListDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class InsuranceHistoryListResponse extends MetaResponse {

    private InsuranceHistoryListDto responseDTO;

    public InsuranceHistoryListResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(JSONObject aResponseJSON) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(aResponseJSON.toString(), InsuranceHistoryListDto.class);
        } catch (Exception e) {
            // Status -1 flags a failed mapping. Because it is written after super(), it overrides
            // the base status, and responseDTO remains null.
            mStatusCode = -1;
        }
    }

    public InsuranceHistoryListResponse(String actualResponse) {
        super(actualResponse);
    }

    public InsuranceHistoryListResponse(JSONObject aResponseJSON) {
        super(aResponseJSON);
        parseJsonResponse(aResponseJSON);
    }

    /**
     * Null unless parsing succeeded.
     */
    public InsuranceHistoryListDto getResponseDTO() {
        return responseDTO;
    }
}
