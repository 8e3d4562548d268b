/*
 * Request body for an outlet summary call, holding one outlet number and an array of outlet types.
 * The SerializedName keys fix the JSON field names Gson reads and writes.
 */
package com.garnerex.retailer.feature.outletsummary.dto;

import com.google.gson.annotations.SerializedName;

public final class OutletSummaryRequestDto {

    @SerializedName("outletNumber")
    private String outletNumber;
    @SerializedName("outletTypeList")
    private String[] outletTypeList;

    public final String getOutletNumber() {

        return this.outletNumber;
    }

    public final void setOutletNumber(String outletNumber) {

        this.outletNumber = outletNumber;
    }

    public final String[] getOutletTypeList() {

        return this.outletTypeList;
    }

    public final void setOutletTypeList(String[] outletTypeList) {

        this.outletTypeList = outletTypeList;
    }
}
