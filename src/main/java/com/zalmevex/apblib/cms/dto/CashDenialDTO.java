package com.zalmevex.apblib.cms.dto;

public class CashDenialDTO {
    public static class CmsCashDenialDTO {
        private Data data;

        public Data getData() {
            return data;
        }
        private Meta meta;

        public Meta getMeta() {
            return meta;
        }
    }
    public static class DenialReason {
        private String reasonCode;

        public String getReasonCode() {
            return reasonCode;
        }
        private String reasonText;

        public String getReasonText() {
            return reasonText;
        }
    }
    public static class Data {
    }
    public static class Meta {
    }
}
