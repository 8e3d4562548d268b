package com.zalmevex.apblib.onboarding.dto;

public class FetchProfileResponseDto {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
    }
}
