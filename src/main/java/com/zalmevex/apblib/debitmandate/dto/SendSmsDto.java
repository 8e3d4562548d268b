/*
 * A write-only request body that SendSmsTask posts: the customer, the template code, and the
 * key/value pairs that fill the template's placeholders, each sent as set.
 */
package com.zalmevex.apblib.debitmandate.dto;

import java.util.List;

public class SendSmsDto {
    private String customerId;
    private List<DataKeyValue> tempDataKeyValues;
    private String templateCode;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setTempDataKeyValues(List<DataKeyValue> tempDataKeyValues) {
        this.tempDataKeyValues = tempDataKeyValues;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
