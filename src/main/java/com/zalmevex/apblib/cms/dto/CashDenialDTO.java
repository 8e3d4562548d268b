/*
 * Models the cash denial reply: CmsCashDenialDTO wraps Data, which lists the denial reasons as
 * code and display text plus the reason codes needing OTP, and Meta, which carries the status.
 * There are no setters, so values come only from deserializing the reply.
 */
package com.zalmevex.apblib.cms.dto;

public class CashDenialDTO {
    public static class CmsCashDenialDTO {
        /**
         * Null when the reply has no data object; meta likewise.
         */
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
        private java.util.List<DenialReason> denialReasons;
        /** The reason codes whose denial the customer confirms by OTP. */
        private java.util.List<String> otpTriggerOptions;

        public java.util.List<DenialReason> getDenialReasons() {
            return denialReasons;
        }

        public java.util.List<String> getOtpTriggerOptions() {
            return otpTriggerOptions;
        }
    }
    public static class Meta {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
