package com.zalmevex.apblib.onboarding.dto;

public class RegisterCustomerResponseDto {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
    }
}
