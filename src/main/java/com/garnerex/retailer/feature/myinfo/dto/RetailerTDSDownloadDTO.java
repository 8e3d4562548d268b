/*
 * Request body adding financial year and quarter to GenericRequestDTO's shared fields;
 * FragmentTDSReport fills them from its spinners, e.g. "2025-26" and "Q2".
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for the retailer's TDS certificate.
 */
public class RetailerTDSDownloadDTO extends GenericRequestDTO {

    /**
     * Sent as the label text itself, not as a year number or a spinner index.
     */
    @SerializedName("financialYear")
    private String financialYear;

    @SerializedName("quarter")
    private String quarter;

    public String getFinancialYear() {
        return financialYear;
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }
}
