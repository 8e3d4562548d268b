/*
 * Holds a recharge-amount reply on top of MetaResponse rather than APBResponse; the JSON
 * constructor hands the body to the parent and then maps it onto GetRetchargeAmountResultDTO.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.garnerex.retailer.feature.login.dto.GetRetchargeAmountResultDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetRetchargeAmountResultResponse extends MetaResponse {
    private GetRetchargeAmountResultDTO responseDTO;

    public GetRetchargeAmountResultResponse(Exception exception){
        super(exception);
    }

    private void parseJsonResponse(JSONObject jsonObject){

        Gson gson = new Gson();

        try{
            // If Gson cannot map the body, responseDTO stays null and getResponseDTO returns null.
            responseDTO = gson.fromJson(jsonObject.toString(), GetRetchargeAmountResultDTO.class);

        }catch (Exception e){

        }
    }


    public GetRetchargeAmountResultResponse(String p_Response) {
        super(p_Response);
    }

    public GetRetchargeAmountResultResponse(JSONObject p_Json) {
        super(p_Json);
        parseJsonResponse(p_Json);
    }

    public GetRetchargeAmountResultDTO getResponseDTO() {
        return responseDTO;
    }
}
