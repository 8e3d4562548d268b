/*
 * Holds a reply as a RemmitanceHistoryResponseDTO. APBResponse is given the JSON object first,
 * then Gson maps the whole object.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RemmitanceHistoryResponse extends APBResponse {

    private RemmitanceHistoryResponseDTO responseDTO;

    public RemmitanceHistoryResponse(Exception e) {
        super(e);
    }

    /**
     * Gson maps the object's text form. An exception sets mCode to -1 and leaves responseDTO null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), RemmitanceHistoryResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * Builds no DTO from text, so getResponseDTO returns null.
     */
    public RemmitanceHistoryResponse(String response) {
        super(response);
    }

    public RemmitanceHistoryResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public RemmitanceHistoryResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
