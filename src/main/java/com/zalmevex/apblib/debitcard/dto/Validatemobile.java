package com.zalmevex.apblib.debitcard.dto;

public class Validatemobile {
    public static class Data {
    }
    public static class DebitMobileResponce {
    }
    public static class Meta {
    }
}
