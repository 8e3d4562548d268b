package com.zalmevex.apblib.debitmandate.dto;

public class SubmitConsentMandateResponseDto {
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
    }
}
