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
            private String airtelMobileNo;

            public String getAirtelMobileNo() {
                return airtelMobileNo;
            }
            private String appointeeName;

            public String getAppointeeName() {
                return appointeeName;
            }
            private String coiNumber;

            public String getCoiNumber() {
                return coiNumber;
            }
            private String customerName;

            public String getCustomerName() {
                return customerName;
            }
            private String nomineDOB;

            public String getNomineDOB() {
                return nomineDOB;
            }
            private String nomineName;

            public String getNomineName() {
                return nomineName;
            }
            private String nomineRelationship;

            public String getNomineRelationship() {
                return nomineRelationship;
            }
            private String nomineeAddress;

            public String getNomineeAddress() {
                return nomineeAddress;
            }
        }

        public static class InsuranceDetailsBean {
        }
    }
}
