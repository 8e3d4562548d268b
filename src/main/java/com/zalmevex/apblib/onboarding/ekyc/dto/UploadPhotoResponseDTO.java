package com.zalmevex.apblib.onboarding.ekyc.dto;

public class UploadPhotoResponseDTO {
    public static class DataDTO {
    }
}
