package com.zalmevex.agilelab.eactivation.number.beans.orion.result;

/**
 * The GST state code found for a customer's address.
 */
public class StateCodeResult {

    private String stateCode;

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
