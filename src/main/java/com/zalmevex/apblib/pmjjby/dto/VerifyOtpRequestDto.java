package com.zalmevex.apblib.pmjjby.dto;

public class VerifyOtpRequestDto {
    public static class PmjjByPaymentResponceDto {
        public static class Data {
        }
    }
    public static class PrIdGeneratorResponceDto {
    }
}
