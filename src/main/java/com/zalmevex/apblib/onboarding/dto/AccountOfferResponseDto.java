package com.zalmevex.apblib.onboarding.dto;

public class AccountOfferResponseDto {
    public static class AccountType {
        private String name;

        public String getName() {
            return name;
        }
        private Boolean selected;

        public Boolean getSelected() {
            return selected;
        }
    }
    public static class DataDto {
    }
}
