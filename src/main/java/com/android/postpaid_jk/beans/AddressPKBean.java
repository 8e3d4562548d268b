package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * Key of an address: its type ("local", "permanent", "correspondence", "Office", "refree" ...).
 */
public class AddressPKBean implements Serializable {

    private String addressType;

    public AddressPKBean() {
    }

    public AddressPKBean(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
}
