package com.zalmevex.apblib.dbt.dto;

public class GetOtpDBTResponseDTO {
    public static class DataDTO {
    }
}
