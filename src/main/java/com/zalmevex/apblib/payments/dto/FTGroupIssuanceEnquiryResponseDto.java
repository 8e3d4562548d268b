/*
 * Groups several policies' issuance enquiry results, one FTIssuanceEnquiryResponseDto.DataBean per
 * list entry.
 */
package com.zalmevex.apblib.payments.dto;

import java.util.List;

public class FTGroupIssuanceEnquiryResponseDto {
    private List<FTIssuanceEnquiryResponseDto.DataBean> groupPolicyDetails;

    public List<FTIssuanceEnquiryResponseDto.DataBean> getGroupPolicyDetails() {
        return groupPolicyDetails;
    }
}
