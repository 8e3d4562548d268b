/*
 * Holds the bill plans found for an account: the account and billing ids, the parent plan name,
 * and the list of MyPlanBean plans.
 */
package com.android.postpaid_jk.beans;

import java.util.List;

public class BillPlanResponseResult {

    private String accountId;
    private String parentPlanName;
    private String billingId;
    private List<MyPlanBean> result;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getParentPlanName() {
        return parentPlanName;
    }

    public String getBillingId() {
        return billingId;
    }

    public void setBillingId(String billingId) {
        this.billingId = billingId;
    }

    public List<MyPlanBean> getResult() {
        return result;
    }

    /**
     * Stores the list itself, not a copy, so later edits to the caller's list are seen through
     * getResult.
     */
    public void setResult(List<MyPlanBean> result) {
        this.result = result;
    }
}
