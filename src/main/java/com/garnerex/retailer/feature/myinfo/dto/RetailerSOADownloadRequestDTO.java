/*
 * Plain request body that does not extend GenericRequestDTO, so only year and month are
 * serialised, with no session, channel or version fields; RetailerSOADownloadTask posts it.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The month of the statement of account to download.
 */
public class RetailerSOADownloadRequestDTO {

    @SerializedName("year")
    private String year;

    @SerializedName("month")
    private String month;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
