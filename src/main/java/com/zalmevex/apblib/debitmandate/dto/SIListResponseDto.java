/*
 * A read-only reply of the debit mandate list that ViewMandateTask requests: data holds a message
 * and a list of standing instructions, each kept as the server's strings. With no setters, every
 * field is filled only by name-based parsing.
 */
package com.zalmevex.apblib.debitmandate.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class SIListResponseDto extends CommonResponseDTO<SIListResponseDto.DataBean> {
    /**
     * Read from the reply's "data" key, and stays null if the reply lacks it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String message;
        /**
         * Null when the reply carries no siList, so check before iterating.
         */
        private java.util.List<SIResponse> siList;

        public String getMessage() {
            return message;
        }

        public java.util.List<SIResponse> getSiList() {
            return siList;
        }

        public static class SIResponse {
            /**
             * Amounts and dates stay the raw strings sent; nothing here parses them or checks
             * their format.
             */
            private String amount;

            public String getAmount() {
                return amount;
            }
            private String creationDate;

            public String getCreationDate() {
                return creationDate;
            }
            private String endDate;

            public String getEndDate() {
                return endDate;
            }
            private String purposeCode;

            public String getPurposeCode() {
                return purposeCode;
            }
            private String purposeRefNo;

            public String getPurposeRefNo() {
                return purposeRefNo;
            }
            private String siRegNo;

            public String getSiRegNo() {
                return siRegNo;
            }
            private String startDate;

            public String getStartDate() {
                return startDate;
            }
            private String useCase;

            public String getUseCase() {
                return useCase;
            }
        }
    }
}
