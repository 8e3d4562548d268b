package com.zalmevex.apblib.pmjjby.dto;

public class PaymentEnquiryResponseDto {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class PaymentEnquiryResponseData {
    }

    public static class TransactionStatusDetail {
    }

    public static class Data {
    }
}
