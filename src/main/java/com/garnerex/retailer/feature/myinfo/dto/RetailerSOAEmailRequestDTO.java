/*
 * Plain request body outside GenericRequestDTO, so exactly these four keys are serialised;
 * RetailerSOAMailTask posts it.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The month of the statement of account to mail, the address and the report type.
 */
public class RetailerSOAEmailRequestDTO {

    @SerializedName("year")
    private String year;

    @SerializedName("month")
    private String month;

    /**
     * The address key is toEmailId here, while the TDS and training mail requests use emailId and
     * email.
     */
    @SerializedName("toEmailId")
    private String toEmailId;

    /**
     * No values are defined here; whatever text is set goes out unchanged.
     */
    @SerializedName("fileType")
    private String fileType;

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

    public String getToEmailId() {
        return toEmailId;
    }

    public void setToEmailId(String toEmailId) {
        this.toEmailId = toEmailId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
