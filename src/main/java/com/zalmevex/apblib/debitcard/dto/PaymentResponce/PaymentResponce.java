/*
 * Builds an APBResponse from a JSON reply, then maps the same JSON onto DebitCardPayment.
 */
package com.zalmevex.apblib.debitcard.dto.PaymentResponce;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PaymentResponce extends APBResponse {
    private DebitCardPayment debitCardDTO;
    public PaymentResponce(Exception ex) {
        super(ex);
    }

    private void parseJsonResponse(JSONObject obj) {
        Gson gson = new Gson();
        try {
            debitCardDTO = gson.fromJson(obj.toString(), DebitCardPayment.class);
        } catch (Exception e) {
            // Unlike the sibling responses, a mapping failure only logs the exception text. mCode
            // keeps whatever the base constructor set, and getResponseDTO returns null.
            LogUtils.errorLog("LOG_TAG", "Response123 == "+e.toString());
        }
    }

    public PaymentResponce(JSONObject obj) {
        super(obj);
        parseJsonResponse(obj);
    }
    public DebitCardPayment getResponseDTO() {
        return debitCardDTO;
    }

}
