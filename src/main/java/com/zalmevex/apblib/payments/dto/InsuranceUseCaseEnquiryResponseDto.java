/*
 * Holds the data block of a partner's policy enquiry reply, the payload that CommonResponseDTO
 * carries and that InsuranceUseCaseInquiryResponse is built from. DataBean has getters only and no
 * setters or constructor, so its values come from reading the reply, not from code here.
 */
package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

import java.util.List;

/**
 * The reply of a partner's policy enquiry: the headings and footer to show, the policy and payment
 * references, the date and amount, whether a receipt can be had, and more label/value rows
 * (additionalProperties).
 */
public class InsuranceUseCaseEnquiryResponseDto extends CommonResponseDTO<InsuranceUseCaseEnquiryResponseDto.DataBean> {
    public static class DataBean {
        /**
         * False when the reply leaves the flag out, as for any unset boolean field.
         */
        private boolean receiptRequired;
        private String mainHeading;
        private String subHeading;
        private String footerMessage;
        private String policyNo;
        private String paymentTxnRefno;
        /**
         * Date and amount stay text as the reply gives them; nothing here parses or formats them.
         */
        private String txnDate;
        private String txnAmount;
        /**
         * Stays null when the reply has no such list; each entry is one label/value row.
         */
        private List<ContentBean> additionalProperties;

        public boolean isReceiptRequired() {
            return receiptRequired;
        }

        public String getMainHeading() {
            return mainHeading;
        }

        public String getSubHeading() {
            return subHeading;
        }

        public String getFooterMessage() {
            return footerMessage;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getPaymentTxnRefno() {
            return paymentTxnRefno;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public List<ContentBean> getAdditionalProperties() {
            return additionalProperties;
        }

        public static class ContentBean {
            private String field;
            private String value;

            /**
             * The only constructor, so a row has both parts set at creation, though either may be
             * null.
             */
            public ContentBean(String field, String value) {
                this.field = field;
                this.value = value;
            }

            public String getField() {
                return field;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
