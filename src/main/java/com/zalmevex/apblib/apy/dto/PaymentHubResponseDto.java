package com.zalmevex.apblib.apy.dto;

public class PaymentHubResponseDto {
    public static class Data {
    }
}
