/*
 * Request body that adds a day and a category to GenericRequestDTO's shared fields; the caller
 * sets both before the call is sent.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for the transactions behind one day's commission of one category.
 */
public class CommissionDetailRequestDTO extends GenericRequestDTO {

    /**
     * Kept as free text: nothing here checks the date's format or the category's value.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("tranCategory")
    private String tranCategory;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTranCategory() {
        return tranCategory;
    }

    public void setTranCategory(String tranCategory) {
        this.tranCategory = tranCategory;
    }
}
