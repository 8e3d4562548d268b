/*
 * Request bean that carries a PIN code and a state name, both as strings.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class StateCodeRequestBean {
    /**
     * Kept as a string, with no format or length check.
     */
    private String pinCode;
    private String stateName;

    public String getPinCode() {
        return pinCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
