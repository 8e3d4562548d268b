package com.zalmevex.apblib.pmjjby.dto;

public class InsuranceEnquiryResponseDto {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {
    }
}
