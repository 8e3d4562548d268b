package com.zalmevex.apblib.payments.dto;

public class ShopInsPaymentInitiationDto {
    private String amount;
    private String insuranceId;
    private String retailerMobileNo;

    public String getAmount() {
        return amount;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getRetailerMobileNo() {
        return retailerMobileNo;
    }
}
