package com.zalmevex.apblib.sendmoney.dto;

public class VerifyKycOtpResponseDTO {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataDto {
    }
}
