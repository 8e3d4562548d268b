package com.zalmevex.apblib.aadhaarpay.dto;

public class ApplicableMDRResponseDTO {
    public static class DataDTO {
    }
}
