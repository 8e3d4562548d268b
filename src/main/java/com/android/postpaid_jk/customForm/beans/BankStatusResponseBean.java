/*
 * Pairs a BankStatusResultBean result with a StatusBean status for one response. Both stay null
 * until their setters run.
 */
package com.android.postpaid_jk.customForm.beans;

public class BankStatusResponseBean
{
    private BankStatusResultBean result;
    private StatusBean status;

    public BankStatusResultBean getResult()
    {
        return this.result;
    }

    public StatusBean getStatus()
    {
        return this.status;
    }

    public void setResult(BankStatusResultBean result)
    {
        this.result = result;
    }

    public void setStatus(StatusBean status)
    {
        this.status = status;
    }
}
