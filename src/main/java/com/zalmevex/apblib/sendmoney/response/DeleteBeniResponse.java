/*
 * Maps a reply onto a CustomerResponseDTO, the same DTO type that the two RegisterCustomer
 * responses use. The APBResponse constructor receives the JSON first, then Gson maps the whole
 * object.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class DeleteBeniResponse extends APBResponse {

    private CustomerResponseDTO responseDTO;

    public DeleteBeniResponse(Exception e) {
        super(e);
    }

    /**
     * A mapping failure sets mCode to -1 and leaves responseDTO null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), CustomerResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public DeleteBeniResponse(String response) {
        super(response);
    }

    public DeleteBeniResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public CustomerResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
