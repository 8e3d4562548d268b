/*
 * Wraps an order detail response: after the base APBResponse reads the JSON, Gson maps it into an
 * OrderDetail. Unlike the other card response wrappers, a mapping failure here also sets mCode to
 * -1, so callers that check the code see the error.
 */
package com.zalmevex.apblib.debitCardRetailer.dto;

import com.zalmevex.apblib.debitCardRetailer.dto.Order.OrderDetail;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class OrderResponseDetail extends APBResponse {
    private  OrderDetail debitCardDTO;

    public OrderResponseDetail(Exception e) {
        super(e);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson GSON = new Gson();
        try {
            debitCardDTO = GSON.fromJson(response.toString(), OrderDetail.class);
        } catch (Exception e) {
            this.mCode = -1;
            LogUtils.errorLog("LOG_TAG","Response123 == "+e.toString());
        }
    }

    public OrderResponseDetail(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public OrderDetail getResponseDTO(){
        return debitCardDTO;
    }
}
