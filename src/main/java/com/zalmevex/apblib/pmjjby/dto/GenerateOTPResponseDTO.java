package com.zalmevex.apblib.pmjjby.dto;

public class GenerateOTPResponseDTO {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
    }
}
