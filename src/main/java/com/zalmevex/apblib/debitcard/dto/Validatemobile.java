package com.zalmevex.apblib.debitcard.dto;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * The reply of the debit-card customer mobile check: the parsed body (DebitCardMobileResponse,
 * with "data" and "meta") inside the usual response wrapper.
 */
public class Validatemobile {
    public static class Data {
    }

    /**
     * The wrapper that the check posts on the bus. A failed Gson parse sets mCode to -1 and leaves
     * responseDTO null.
     */
    public static class DebitMobileResponce extends APBResponse {
        private DebitCardMobileResponse responseDTO;

        public DebitMobileResponce(Exception ex) {
            super(ex);
        }

        public DebitMobileResponce(JSONObject obj) {
            super(obj);
            try {
                responseDTO = new Gson().fromJson(obj.toString(), DebitCardMobileResponse.class);
            } catch (Exception e) {
                mCode = -1;
            }
        }

        public DebitCardMobileResponse getResponseDTO() {
            return responseDTO;
        }
    }

    /** Status 0 when the number may be used, 1 when it may not, with the message to show. */
    public static class Meta {
        @SerializedName("status")
        private Integer status;
        @SerializedName("code")
        private String code;
        @SerializedName("description")
        private String description;

        public Integer getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }
}
