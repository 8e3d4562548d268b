package com.zalmevex.apblib.sweepin.dto;

public class VerifyCustomerResponseDTO {
    public static class DataDTO {
    }
}
