/*
 * Response wrapper pairing a BankStatusResultBean result with a StatusBean status; both stay null
 * until their setters are called.
 */
package com.zalmevex.agilelab.eactivation.form.beans;

public class BankStatusResponseBean {
    private BankStatusResultBean result;
    private StatusBean status;

    public BankStatusResultBean getResult() {
        return result;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setResult(BankStatusResultBean result) {
        this.result = result;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }
}
