/*
 * Plain request bean holding four strings: mobile number, SIM number, customer name and LAPU
 * number. Each is set and read on its own, with no validation or formatting.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class FTARequestBean {

    /**
     * Numbers are kept as strings, so leading zeros and prefixes are preserved exactly as given.
     */
    private String mobileNumber;
    private String simNumber;
    private String customerName;
    private String lapuNumber;

    public String getCustomerName() {
        return customerName;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

}
