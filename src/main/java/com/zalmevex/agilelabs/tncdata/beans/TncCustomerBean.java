/*
 * Holds the customer terms texts as twelve string properties, two per prefix for the same six
 * prefixes as TncAgentBean: a KYC text and an Auth text. Each field has one getter and one setter
 * that pass the value straight through, so an instance is filled by setters and read by getters
 * with nothing derived or checked.
 */
package com.zalmevex.agilelabs.tncdata.beans;

/**
 * Terms and conditions texts of one language, as the customer JSON file holds them.
 */
public class TncCustomerBean {
    /**
     * No field is initialized, so any text that is never set reads back as null. Unlike the agent
     * bean, there are no Pos, RtvAuth or RtvAuthFormat texts here.
     */
    private String postpaidCustomerKYC;
    private String postpaidCustomerAuth;
    private String prepaidCustomerKYC;
    private String prepaidCustomerAuth;
    private String dslCustomerKYC;
    private String dslCustomerAuth;
    private String reverifyCustomerKYC;
    private String reverifyCustomerAuth;
    private String fnFntCustomerKYC;
    private String fnFntCustomerAuth;
    private String simSwapCustomerKYC;
    private String simSwapCustomerAuth;

    public String getPostpaidCustomerKYC() {
        return postpaidCustomerKYC;
    }

    public String getPostpaidCustomerAuth() {
        return postpaidCustomerAuth;
    }

    public String getPrepaidCustomerKYC() {
        return prepaidCustomerKYC;
    }

    public String getPrepaidCustomerAuth() {
        return prepaidCustomerAuth;
    }

    /**
     * The dsl accessors are spelled DSL, so by JavaBeans naming their properties are
     * DSLCustomerKYC and DSLCustomerAuth while the fields stay dslCustomerKYC and dslCustomerAuth.
     */
    public String getDSLCustomerKYC() {
        return dslCustomerKYC;
    }

    public String getDSLCustomerAuth() {
        return dslCustomerAuth;
    }

    public String getReverifyCustomerKYC() {
        return reverifyCustomerKYC;
    }

    public String getReverifyCustomerAuth() {
        return reverifyCustomerAuth;
    }

    public String getFnFntCustomerKYC() {
        return fnFntCustomerKYC;
    }

    public String getFnFntCustomerAuth() {
        return fnFntCustomerAuth;
    }

    public String getSimSwapCustomerKYC() {
        return simSwapCustomerKYC;
    }

    public String getSimSwapCustomerAuth() {
        return simSwapCustomerAuth;
    }

    /**
     * Setters keep the argument as given, null and empty included, and each call overwrites the
     * previous value.
     */
    public void setPostpaidCustomerKYC(String postpaidCustomerKYC) {
        this.postpaidCustomerKYC = postpaidCustomerKYC;
    }

    public void setPostpaidCustomerAuth(String postpaidCustomerAuth) {
        this.postpaidCustomerAuth = postpaidCustomerAuth;
    }

    public void setPrepaidCustomerKYC(String prepaidCustomerKYC) {
        this.prepaidCustomerKYC = prepaidCustomerKYC;
    }

    public void setPrepaidCustomerAuth(String prepaidCustomerAuth) {
        this.prepaidCustomerAuth = prepaidCustomerAuth;
    }

    public void setDSLCustomerKYC(String dslCustomerKYC) {
        this.dslCustomerKYC = dslCustomerKYC;
    }

    public void setDSLCustomerAuth(String dslCustomerAuth) {
        this.dslCustomerAuth = dslCustomerAuth;
    }

    public void setReverifyCustomerKYC(String reverifyCustomerKYC) {
        this.reverifyCustomerKYC = reverifyCustomerKYC;
    }

    public void setReverifyCustomerAuth(String reverifyCustomerAuth) {
        this.reverifyCustomerAuth = reverifyCustomerAuth;
    }

    public void setFnFntCustomerKYC(String fnFntCustomerKYC) {
        this.fnFntCustomerKYC = fnFntCustomerKYC;
    }

    public void setFnFntCustomerAuth(String fnFntCustomerAuth) {
        this.fnFntCustomerAuth = fnFntCustomerAuth;
    }

    /**
     * A new group follows this pattern: it needs a KYC field and an Auth field, each with one
     * getter and one setter.
     */
    public void setSimSwapCustomerKYC(String simSwapCustomerKYC) {
        this.simSwapCustomerKYC = simSwapCustomerKYC;
    }

    public void setSimSwapCustomerAuth(String simSwapCustomerAuth) {
        this.simSwapCustomerAuth = simSwapCustomerAuth;
    }
}
