/*
 * Maps a reply onto CustomerResponseDTO, the same type used by RegisterCustomerResponse and
 * DeleteBeniResponse. Gson maps the full JSON after APBResponse has taken it.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RegisterCustomerConfirmResponse extends APBResponse {

    private CustomerResponseDTO responseDTO;

    public RegisterCustomerConfirmResponse(Exception e) {
        super(e);
    }

    /**
     * On a Gson error, mCode is set to -1 and responseDTO remains null.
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

    /**
     * Text input skips mapping entirely.
     */
    public RegisterCustomerConfirmResponse(String response) {
        super(response);
    }

    public RegisterCustomerConfirmResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public CustomerResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
