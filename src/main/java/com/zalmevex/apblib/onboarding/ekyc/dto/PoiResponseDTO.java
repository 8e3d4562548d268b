package com.zalmevex.apblib.onboarding.ekyc.dto;

public class PoiResponseDTO {
    public static class DataDTO {
    }
}
