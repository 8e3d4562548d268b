/*
 * Holds three independent strings: number, transactionId and viewId. Each has a plain getter and
 * setter with no validation, so any of them may be null or empty.
 */
package com.zalmevex.agilelab.eactivation.number.beans.orion.result;

public class ReserverNumberResult {

    /**
     * Each field starts null and changes only through its own setter; setting one never touches
     * the others.
     */
    private String number;
    private String transactionId;
    private String viewId;

    public String getNumber()
    {
        return number;
    }

    public String getTransactionId()
    {
        return transactionId;
    }

    public String getViewId()
    {
        return viewId;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public void setTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
    }

    public void setViewId(String viewId)
    {
        this.viewId = viewId;
    }
}
