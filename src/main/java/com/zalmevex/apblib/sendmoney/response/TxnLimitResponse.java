/*
 * Holds a reply as a TxnLimitResponseDTO. APBResponse is given the JSON, then Gson maps the whole
 * object for getResponseDTO.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.TxnLimitResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TxnLimitResponse extends APBResponse {

    private TxnLimitResponseDTO responseDTO;

    public TxnLimitResponse(Exception e) {
        super(e);
    }

    /**
     * On a mapping exception, mCode becomes -1 and the DTO stays null.
     */
    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO =
                    gson.fromJson(jsonObject.toString(), TxnLimitResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * No DTO is built on this path.
     */
    public TxnLimitResponse(String response) {
        super(response);
    }

    public TxnLimitResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    public TxnLimitResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
