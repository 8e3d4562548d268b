package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of the CMS transaction history (payment hub): a page of transactions and the meta
 * (code "0" on success, with the message to show).
 */
public class CMSPhTransHistoryDTO {
    @SerializedName("data")
    private Data data;
    @SerializedName("meta")
    private Meta meta;

    public Data getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Data {
        @SerializedName("phTransactionHistoryList")
        private List<PhTransactionHistoryDTO> phTransactionHistoryList = new ArrayList<>();

        public List<PhTransactionHistoryDTO> getPhTransactionHistoryList() {
            return phTransactionHistoryList;
        }
    }

    public static class Meta {
        @SerializedName("code")
        private String code;
        @SerializedName("description")
        private String description;
        @SerializedName("status")
        private Integer status;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
