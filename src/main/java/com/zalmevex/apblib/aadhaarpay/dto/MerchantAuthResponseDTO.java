package com.zalmevex.apblib.aadhaarpay.dto;

public class MerchantAuthResponseDTO {
    public static class DataDTO {
    }
}
