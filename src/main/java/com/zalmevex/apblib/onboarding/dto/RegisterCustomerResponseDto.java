package com.zalmevex.apblib.onboarding.dto;

public class RegisterCustomerResponseDto {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /** The registration's transaction reference, shown to the customer and used for DBT. */
        private String txnRefId;

        public String getTxnRefId() {
            return txnRefId;
        }
    }
}
