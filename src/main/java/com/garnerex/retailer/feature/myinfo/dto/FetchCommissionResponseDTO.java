package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericResponseDTO;

import java.util.ArrayList;

/**
 * The commissions of the period, one entry per day and category.
 */
public class FetchCommissionResponseDTO extends GenericResponseDTO {

    @SerializedName("txnList")
    private ArrayList<Commission> txnList;

    public ArrayList<Commission> getTxnList() {
        return txnList;
    }
}
