/*
 * Pairs a visa type with a list of customer type strings; the list getter and setter pass the same
 * reference, so changes made through either side are shared.
 */
package com.android.postpaid_jk.beans;

import java.util.List;

public class VisaDetailsBean {

    private static final long serialVersionUID = 1L;
    private String visaType;
    private List<String> customertype;

    public List<String> getCustomertype() {
        return customertype;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setCustomertype(List<String> customertype) {
        this.customertype = customertype;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }
}
