/*
 * Adds only the dispDate key to GenericRequestDTO's shared fields; the day goes out as whatever
 * String the caller set, with no format check here.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for the acquisitions of one day (dispDate).
 */
public class FetchLogDetailDTO extends GenericRequestDTO {

    @SerializedName("dispDate")
    private String dispDate;

    public String getDispDate() {
        return dispDate;
    }

    public void setDispDate(String dispDate) {
        this.dispDate = dispDate;
    }
}
