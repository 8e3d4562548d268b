package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of a mobile recharge: the result code and message (GenericResponseDTO), the
 * transaction id and time, and the retailer's balance after it.
 */
public class MobileRechargeResponseDTO extends GenericResponseDTO {
    @SerializedName("balAfterTxn")
    private String balAfterTxn;
    @SerializedName("data")
    private Data data;
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("txnDateTime")
    private String txnDateTime;
    @SerializedName("voltTxnId")
    private String voltTxnId;

    public String getBalAfterTxn() {
        return balAfterTxn;
    }

    public Data getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getTxnDateTime() {
        return txnDateTime;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }

    public static class Data {
        /** For the "2.1" payment channel: the page where the payment continues. */
        @SerializedName("redirectionUrl")
        private String redirectionUrl;

        public String getRedirectionUrl() {
            return redirectionUrl;
        }
    }

    public static class Meta {
        @SerializedName("description")
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
