/*
 * Builds the register-customer request: channel, customer type and id, session, version and a list
 * of purchases. setPurchases keeps the list object it is given without copying it, so later
 * changes the caller makes to that list still show in the request.
 */
package com.zalmevex.apblib.onboarding.dto;

import java.util.List;

public class RegisterCustomerRequestDto {
    private String channel;
    private String custType;
    private String customerId;
    private String feSessionId;
    private List<String> purchases;
    private String ver;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setPurchases(List<String> purchases) {
        this.purchases = purchases;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
