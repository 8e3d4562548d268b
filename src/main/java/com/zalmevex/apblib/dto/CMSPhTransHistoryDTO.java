package com.zalmevex.apblib.dto;

public class CMSPhTransHistoryDTO {
    private Data data;
    private Meta meta;

    public Data getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Data {
    }

    public static class Meta {
    }
}
