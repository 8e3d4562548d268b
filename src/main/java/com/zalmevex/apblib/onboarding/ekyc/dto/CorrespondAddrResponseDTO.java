package com.zalmevex.apblib.onboarding.ekyc.dto;

public class CorrespondAddrResponseDTO {
    public static class DataDTO {
    }
}
