package com.zalmevex.apblib.pmjjby.dto;

import java.util.ArrayList;

public class InsuranceHistoryListDto {
    private ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem> insuranceHistoryList;

    public ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem> getInsuranceHistoryList() {
        return insuranceHistoryList;
    }

    public static class InsuranceHistoryItem {
    }
}
