/*
 * Maps a reply onto a CustomerKycResponseDTO. The JSON constructor first hands the object to the
 * MetaResponse constructor, then Gson maps the whole object, and getResponseDTO returns the
 * result.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerKycResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerKycResponse extends MetaResponse {

    private CustomerKycResponseDTO responseDTO;

    public CustomerKycResponse(Exception e) {
        super(e);
    }

    /**
     * Gson reparses the object's text form. If the mapping throws, mStatusCode becomes -1 and
     * responseDTO keeps its null default.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), CustomerKycResponseDTO.class);
        } catch (Exception e) {
            mStatusCode = -1;
        }
    }

    public CustomerKycResponse(String response) {
        super(response);
    }

    public CustomerKycResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public CustomerKycResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
