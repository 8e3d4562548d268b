/*
 * Turns a JSON reply into a DebitCardPayment from the debitcard dto package. The JSONObject
 * constructor first passes the reply to APBResponse, then converts its text with Gson, and
 * getResponseDTO hands back the result.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.PaymentResponce;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PaymentResponce extends APBResponse {
    private com.zalmevex.apblib.debitcard.dto.PaymentResponce.DebitCardPayment debitCardDTO;

    /**
     * This constructor never parses anything, so getResponseDTO returns null afterwards.
     */
    public PaymentResponce(Exception e) {
        super(e);
    }

    /**
     * A parse failure is only logged and debitCardDTO stays null, so after a malformed reply
     * getResponseDTO returns null instead of throwing.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {

            // response.toString() gives the JSON text, and Gson rebuilds it into the DTO by
            // matching keys to field names.
            debitCardDTO = gson.fromJson(response.toString(),
                    com.zalmevex.apblib.debitcard.dto.PaymentResponce.DebitCardPayment.class);
        } catch (Exception e) {
            LogUtils.errorLog("LOG_TAG", "Response123 == " + e.toString());
        }

    }

    public PaymentResponce(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public com.zalmevex.apblib.debitcard.dto.PaymentResponce.DebitCardPayment getResponseDTO() {
        return debitCardDTO;
    }
}
