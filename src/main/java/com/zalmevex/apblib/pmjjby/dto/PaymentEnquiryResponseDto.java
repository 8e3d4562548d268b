package com.zalmevex.apblib.pmjjby.dto;

import java.util.List;

/**
 * The reply of a scheme premium's payment enquiry: the payment's state (status 0 when paid), its
 * request (id, purpose code and reference), the amount, the bank's legs of the payment and the
 * message to show.
 */
public class PaymentEnquiryResponseDto {
    private PaymentEnquiryResponseData data;

    public PaymentEnquiryResponseData getData() {
        return data;
    }

    public static class PaymentEnquiryResponseData {
        private Integer status;
        private String txnMessage;
        private String prId;
        private String purposeCode;
        private String purposeRefNo;
        private Integer totalAmount;
        private List<TransactionStatusDetail> transactionStatusDetails;

        public Integer getStatus() {
            return status;
        }

        public String getTxnMessage() {
            return txnMessage;
        }

        public String getPrId() {
            return prId;
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        public String getPurposeRefNo() {
            return purposeRefNo;
        }

        public Integer getTotalAmount() {
            return totalAmount;
        }

        public List<TransactionStatusDetail> getTransactionStatusDetails() {
            return transactionStatusDetails;
        }
    }

    /** One leg of the payment: the bank's fund-transfer transaction id and when it was made. */
    public static class TransactionStatusDetail {
        private String ftTxnId;
        private String transactionDateTime;

        public String getFtTxnId() {
            return ftTxnId;
        }

        public String getTransactionDateTime() {
            return transactionDateTime;
        }
    }
}
