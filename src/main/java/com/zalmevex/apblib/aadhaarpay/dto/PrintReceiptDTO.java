package com.zalmevex.apblib.aadhaarpay.dto;

public class PrintReceiptDTO {
    public static class DataDTO {
    }
}
