package com.zalmevex.apblib.cms.dto;

public class CashDenialDTO {
    public static class CmsCashDenialDTO {
    }
    public static class DenialReason {
    }
}
