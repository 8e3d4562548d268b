/*
 * Wraps a bill payment reply whose body Gson maps onto a formbuilder Form, after APBResponse has
 * processed the same JSON.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.formbuilder.dto.Form;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PayBillResponse extends APBResponse {


    private Form responseDTO;

    public PayBillResponse(Exception error) {
        super(error);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), Form.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }

    public PayBillResponse(String message) {
        super(message);
    }

    public PayBillResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    /**
     * Returns null unless the JSONObject constructor ran and Gson mapping succeeded; a mapping
     * failure also sets mCode to -1.
     */
    public Form getResponseDTO() {
        return responseDTO;
    }
}
