package com.zalmevex.apblib.sendmoney.dto;

public class IfscImpsCheckResponseDTO {
    private int errorMessage;

    public int getErrorMessage() {
        return errorMessage;
    }
}
