package com.zalmevex.apblib.onboarding.dto;

public class AccountOfferResponseDto {
    public static class AccountType {
    }
    public static class DataDto {
    }
}
