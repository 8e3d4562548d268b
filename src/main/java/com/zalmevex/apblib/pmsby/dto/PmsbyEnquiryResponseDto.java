package com.zalmevex.apblib.pmsby.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

import java.util.List;

/**
 * The reply of a PMSBY policy enquiry: the title, text and footer to show and the policy's
 * details as label/value rows (content).
 */
public class PmsbyEnquiryResponseDto extends CommonResponseDTO<PmsbyEnquiryResponseDto.DataBean> {
    public static class DataBean {
        private String title;
        private String displayText;
        private String footer;
        private List<ContentBean> content;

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

            public String getField() {
                return field;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
