package com.zalmevex.apblib.aadhaarpay.dto;

public class MerchantPerformanceResponseDTO {
    public static class DataDTO {
    }
    public static class MerchantPerformanceDTO {
        private String netEarnings;

        public String getNetEarnings() {
            return netEarnings;
        }
        private String totalCostToMerchant;

        public String getTotalCostToMerchant() {
            return totalCostToMerchant;
        }
        private String totalTransactionAmount;

        public String getTotalTransactionAmount() {
            return totalTransactionAmount;
        }
        private String totalTransactions;

        public String getTotalTransactions() {
            return totalTransactions;
        }
    }
}
