/*
 * Response of the merchant performance request. Its data wraps one MerchantPerformanceDTO holding
 * net earnings, total cost to the merchant, total transaction amount and transaction count. Each
 * value is kept as the string received, so nothing here parses or formats numbers.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class MerchantPerformanceResponseDTO extends CommonResponseDTO<MerchantPerformanceResponseDTO.DataDTO> {
    public static class DataDTO {
        private MerchantPerformanceDTO performance;

        public MerchantPerformanceDTO getPerformance() {
            return performance;
        }
    }
    /**
     * There are no setters, so the only values these fields hold are those written in from outside
     * the class.
     */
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
