package com.zalmevex.apblib.aadhaarpay.dto;

public class MerchantPerformanceResponseDTO {
    public static class DataDTO {
    }
    public static class MerchantPerformanceDTO {
    }
}
