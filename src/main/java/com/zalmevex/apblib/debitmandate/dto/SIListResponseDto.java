package com.zalmevex.apblib.debitmandate.dto;

public class SIListResponseDto {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class SIResponse {
        }
    }
}
