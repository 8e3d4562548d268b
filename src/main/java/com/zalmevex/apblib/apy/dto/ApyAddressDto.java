package com.zalmevex.apblib.apy.dto;

public class ApyAddressDto {
    private String notNullAddress;

    public String getNotNullAddress() {
        return notNullAddress;
    }
}
