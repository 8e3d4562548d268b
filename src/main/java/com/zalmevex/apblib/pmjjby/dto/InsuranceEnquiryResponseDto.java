package com.zalmevex.apblib.pmjjby.dto;

/**
 * The reply of a scheme policy enquiry: the policy issued, with the dates it runs from and to.
 */
public class InsuranceEnquiryResponseDto {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String policyStartDate;
        private String policyEndDate;

        public String getPolicyStartDate() {
            return policyStartDate;
        }

        public String getPolicyEndDate() {
            return policyEndDate;
        }
    }
}
