package com.zalmevex.apblib.pmjjby.dto;

public class ValidateCustResponseDto {
    private DataBean data;
    private String nomineeDate;

    public DataBean getData() {
        return data;
    }

    public void setNomineeDate(String nomineeDate) {
        this.nomineeDate = nomineeDate;
    }

    public static class DataBean {

        public static class CustomerDetailsBean {
        }

        public static class EnquiryRenewalBean {
        }

        public static class InsuranceDetailsBean {
        }
    }
}
