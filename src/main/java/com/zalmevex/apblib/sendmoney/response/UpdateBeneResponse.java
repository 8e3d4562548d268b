/*
 * Wraps a reply as an UpdateBeneResponseDTO, which Gson maps from the full JSON object after the
 * APBResponse constructor has taken it.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.UpdateBeneResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UpdateBeneResponse extends APBResponse {

    private UpdateBeneResponseDTO responseDTO;

    public UpdateBeneResponse(Exception e) {
        super(e);
    }

    /**
     * If Gson throws, mCode is set to -1 and responseDTO stays null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), UpdateBeneResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * Only the base class handles text input, so getResponseDTO returns null.
     */
    public UpdateBeneResponse(String response) {
        super(response);
    }

    public UpdateBeneResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public UpdateBeneResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
