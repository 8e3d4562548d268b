package com.zalmevex.apblib.cms.response;

import com.google.gson.Gson;
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto;
import com.zalmevex.apblib.response.APBResponse;
import org.json.JSONObject;

/**
 * The reply of a CMS collection (the form posted by SendMoneyCMSTask): the JSON body read into CmsSendMoneyResponseDto by Gson, or the
 * error when the call failed (then the DTO stays null and the code says failure).
 */
public class SendMoneyResponse extends APBResponse {

    private CmsSendMoneyResponseDto responseDTO;

    public SendMoneyResponse(Exception e) {
        super(e);
    }

    public SendMoneyResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            responseDTO = new Gson().fromJson(jsonObject.toString(), CmsSendMoneyResponseDto.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public CmsSendMoneyResponseDto getResponseDTO() {
        return responseDTO;
    }
    /**
     * The order id of a pending cash pickup, read from the reply body; null when the body has none.
     */
    public String getOrderId() {
        return mResponse != null && mResponse.has("orderId") ? mResponse.optString("orderId") : null;
    }

    /**
     * "true" when the payment hub polls this order for its final status.
     */
    public String getPhEnabledFlag() {
        return mResponse != null ? mResponse.optString("phEnabledFlag", null) : null;
    }
}
