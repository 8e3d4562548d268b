/*
 * Carries a message, a status string and a numeric retailer balance, each with a plain getter and
 * setter.
 */
package com.android.postpaid_jk.customForm.beans;

public class RetailerBalanceResultBean
{
    private String message;
    /**
     * A primitive double, so an unset balance reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    private double retailerBalance;
    private String status;

    public String getMessage()
    {
        return this.message;
    }

    public double getRetailerBalance()
    {
        return this.retailerBalance;
    }

    public String getStatus()
    {
        return this.status;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setRetailerBalance(double retailerBalance)
    {
        this.retailerBalance = retailerBalance;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
}
