package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

import java.util.List;

/**
 * The reply of a premium's payment enquiry: the message to show, the amount and the bank's legs
 * of the payment, each with its state.
 */
public class FTPaymentEnquiryResponseDto extends CommonResponseDTO<FTPaymentEnquiryResponseDto.DataBean> {
    public static class DataBean {
        private String txnMessage;
        private Integer totalAmount;
        private List<TransactionStatusDetail> transactionStatusDetails;

        public String getTxnMessage() {
            return txnMessage;
        }

        public Integer getTotalAmount() {
            return totalAmount;
        }

        public List<TransactionStatusDetail> getTransactionStatusDetails() {
            return transactionStatusDetails;
        }
    }

    /** One leg of the payment: the bank's transaction id, when, and its error code and text. */
    public static class TransactionStatusDetail {
        private String ftTxnId;
        private String transactionDateTime;
        private String errorCode;
        private String description;

        public String getFtTxnId() {
            return ftTxnId;
        }

        public String getTransactionDateTime() {
            return transactionDateTime;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getDescription() {
            return description;
        }
    }
}
