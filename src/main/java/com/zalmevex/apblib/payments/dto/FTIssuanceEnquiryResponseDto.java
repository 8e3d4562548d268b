package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

import java.util.List;

/**
 * The reply of a policy issuance enquiry: the payment's state, the title, text and footer to show, and
 * the policy's details as label/value rows (content), among them its "Policy Status".
 */
public class FTIssuanceEnquiryResponseDto extends CommonResponseDTO<FTIssuanceEnquiryResponseDto.DataBean> {
    public static class DataBean {
        private String txnStatus;
        private String title;
        private String displayText;
        private String footer;
        private List<ContentBean> content;

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getDisplayText() {
            return displayText;
        }

        public String getFooter() {
            return footer;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String field;
            private String value;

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
