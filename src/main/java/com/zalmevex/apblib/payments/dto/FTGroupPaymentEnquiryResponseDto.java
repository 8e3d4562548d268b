package com.zalmevex.apblib.payments.dto;

import java.util.List;

public class FTGroupPaymentEnquiryResponseDto {
    private List<DataBean> groupPaymentDetails;

    public List<DataBean> getGroupPaymentDetails() {
        return groupPaymentDetails;
    }
}
