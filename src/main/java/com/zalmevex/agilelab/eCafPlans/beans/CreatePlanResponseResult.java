/*
 * Create plan payload carrying a transaction id and myOpId as plain strings, both null until set,
 * with no checks on format or presence.
 */
package com.zalmevex.agilelab.eCafPlans.beans;

public class CreatePlanResponseResult {

    private String transactionId;
    private String myOpId;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getMyOpId() {
        return myOpId;
    }

    public void setMyOpId(String myOpId) {
        this.myOpId = myOpId;
    }
}
