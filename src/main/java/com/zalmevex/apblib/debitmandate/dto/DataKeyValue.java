package com.zalmevex.apblib.debitmandate.dto;

/**
 * One named value of an SMS template (SendSmsDto.tempDataKeyValues): the placeholder's key and
 * the text put in its place.
 */
public class DataKeyValue {
    private String key;
    private String value;

    public DataKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
