package com.zalmevex.apblib.payments.dto;

import java.util.List;

public class FTGroupIssuanceEnquiryResponseDto {
    private List<DataBean> groupPolicyDetails;

    public List<DataBean> getGroupPolicyDetails() {
        return groupPolicyDetails;
    }
}
