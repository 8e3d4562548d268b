package com.zalmevex.apblib.pmjjby.dto;

import java.util.List;

public class PaymentEnquiryResponseDto {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class PaymentEnquiryResponseData {
        private String prId;

        public String getPrId() {
            return prId;
        }
        private String purposeCode;

        public String getPurposeCode() {
            return purposeCode;
        }
        private String purposeRefNo;

        public String getPurposeRefNo() {
            return purposeRefNo;
        }
        private int totalAmount;

        public int getTotalAmount() {
            return totalAmount;
        }
        private List<String> transactionStatusDetails;

        public List<String> getTransactionStatusDetails() {
            return transactionStatusDetails;
        }
    }

    public static class TransactionStatusDetail {
    }

    public static class Data {
    }
}
