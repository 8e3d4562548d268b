/*
 * Holds an order's connection details: connection type, plan id, plan type, product type and a
 * CTMyOpDetailBean. Each field has a plain getter and setter with no checks, so any value may be
 * null.
 */
package com.zalmevex.agilelab.eactivation.order.beans;

import com.zalmevex.agilelab.eCafCore.beans.CTMyOpDetailBean;

public class OrderConnectionBean {

    private String connectionType;
    private CTMyOpDetailBean createTableMyOpBean;
    private String planId;

    public String getConnectionType() {
        return connectionType;
    }

    public CTMyOpDetailBean getCreateTableMyOpBean() {
        return createTableMyOpBean;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanType() {
        return planType;
    }

    public String getProductType() {
        return productType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCreateTableMyOpBean(CTMyOpDetailBean createTableMyOpBean) {
        this.createTableMyOpBean = createTableMyOpBean;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * planType and productType are declared after the accessors that use them; their place in the
     * class does not change behavior.
     */
    private String planType;
    private String productType;
}
