package com.zalmevex.apblib.apy.dto;

public class FullFillmentResponseDto {
    public static class Data {
    }
}
