/*
 * Groups several premiums' payment enquiry results, one FTPaymentEnquiryResponseDto.DataBean per
 * list entry.
 */
package com.zalmevex.apblib.payments.dto;

import java.util.List;

public class FTGroupPaymentEnquiryResponseDto {
    private List<FTPaymentEnquiryResponseDto.DataBean> groupPaymentDetails;

    public List<FTPaymentEnquiryResponseDto.DataBean> getGroupPaymentDetails() {
        return groupPaymentDetails;
    }
}
