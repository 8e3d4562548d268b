package com.zalmevex.apblib.onboarding.dto;

public class KUAOnboardingResponseDto {
    private KUAOnboardingResponseDto.Data data;

    public KUAOnboardingResponseDto.Data getData() {
        return data;
    }

    public static class Data {
    }
}
