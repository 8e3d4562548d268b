/*
 * Body for saving consent, the consent entries and the customer's number, set through setters
 * only; the field names serve as the JSON keys.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.pmjjby.dto.ConsentContentBean;
import java.util.List;

public class SaveAadharConsentRequestDto {
    private List<ConsentContentBean> consentDetails;
    private String custMsisdn;

    public void setConsentDetails(List<ConsentContentBean> consentDetails) {
        this.consentDetails = consentDetails;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }
}
