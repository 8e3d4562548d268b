/*
 * Wraps the reply that maps a number to its operator and circle. The JSONObject constructor passes
 * the JSON to APBResponse and then maps it with Gson into a GetNumberOperatorCircleResponseDTO.
 * The other constructors leave the DTO null.
 */
package com.zalmevex.apblib.recharge.response;

import com.zalmevex.apblib.recharge.dto.GetNumberOperatorCircleResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetNumberOperatorCircleResponse extends APBResponse {
    private GetNumberOperatorCircleResponseDTO responseDTO;

    public GetNumberOperatorCircleResponse(Exception e) {
        super(e);
    }

    public GetNumberOperatorCircleResponse(JSONObject json) {
        super(json);
        // Parsing runs after super(json), so the base class state is set up before any failure
        // code is written.
        parseJsonResponse(json);
    }

    public GetNumberOperatorCircleResponse(String errCode) {
        super(errCode);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(json.toString(), GetNumberOperatorCircleResponseDTO.class);
        } catch (Exception e) {
            // If the Gson mapping fails, mCode is overwritten with -1 and responseDTO stays null,
            // so callers should check the code before reading the DTO.
            mCode = -1;
        }
    }

    public GetNumberOperatorCircleResponseDTO getResponseDTO() {
        return responseDTO;
    }


}
