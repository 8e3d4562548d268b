package com.zalmevex.apblib.pmjjby.dto;

public class ProfileUpdateRequestDto {
    private CustomerDetailsBean customerDetails;
    private String feSessionId;
    private InsuranceDetailsBean insuranceDetails;

    public void setCustomerDetails(CustomerDetailsBean customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setInsuranceDetails(InsuranceDetailsBean insuranceDetails) {
        this.insuranceDetails = insuranceDetails;
    }

    public static class CustomerDetailsBean {

        public static class GuardianBean {
        }

        public static class NomineeBean {
        }
    }

    public static class InsuranceDetailsBean {
    }
}
