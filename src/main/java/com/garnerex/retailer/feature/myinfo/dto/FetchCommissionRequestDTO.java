/*
 * Request body adding fromDate and toDate to GenericRequestDTO's shared fields.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * The period (yyyy-MM-dd) to list commissions or acquisitions for.
 */
public class FetchCommissionRequestDTO extends GenericRequestDTO {

    /**
     * Neither setter checks the yyyy-MM-dd format or that fromDate comes no later than toDate; the
     * caller has to ensure both.
     */
    @SerializedName("fromDate")
    private String fromDate;

    @SerializedName("toDate")
    private String toDate;

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
