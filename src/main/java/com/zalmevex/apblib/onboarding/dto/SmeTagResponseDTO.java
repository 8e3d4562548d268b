package com.zalmevex.apblib.onboarding.dto;

public class SmeTagResponseDTO {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
    }
}
