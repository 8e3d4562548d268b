/*
 * Holds the agent terms texts as 24 string properties in six groups of four that share one layout.
 * Each prefix (postpaid, prepaid, dsl, reverify, fnFnt, simSwap) has one KYC text, one Pos
 * declaration text, one RtvAuth text and one RtvAuthFormat text. Every field has exactly one
 * getter and one setter that pass the value straight through, with no checks, defaults or derived
 * values. An instance is filled by calling setters in any order and read back through getters, and
 * no field depends on another.
 */
package com.zalmevex.agilelabs.tncdata.beans;

/**
 * Terms and conditions texts of one language, as the agent JSON file holds them.
 */
public class TncAgentBean {
    /**
     * No field has an initializer, so a text whose setter is never called reads back as null, not
     * as an empty string, and code that displays these texts has to allow for that.
     */
    private String postpaidAgentKYC;
    private String postpaidAgentPosDeclaration;
    private String postpaidAgentRtvAuth;
    private String postpaidAgentRtvAuthFormat;
    /**
     * Each further group repeats the four-text layout under its own prefix, so adding a group
     * means adding four fields, four getters and four setters with matching names.
     */
    private String prepaidAgentKYC;
    private String prepaidAgentPosDeclaration;
    private String prepaidAgentRtvAuth;
    private String prepaidAgentRtvAuthFormat;
    /**
     * These fields are spelled dsl while their accessors are spelled DSL. By JavaBeans naming, a
     * name whose first two letters are capitals keeps its case, so tools that read properties
     * through the accessors see DSLAgentKYC and the like, not dslAgentKYC.
     */
    private String dslAgentKYC;
    private String dslAgentPosDeclaration;
    private String dslAgentRtvAuth;
    private String dslAgentRtvAuthFormat;
    private String reverifyAgentKYC;
    private String reverifyAgentPosDeclaration;
    private String reverifyAgentRtvAuth;
    private String reverifyAgentRtvAuthFormat;
    private String fnFntAgentKYC;
    private String fnFntAgentPosDeclartion;
    private String fnFntAgentRtvAuth;
    private String fnFntAgentRtvAuthFormat;
    private String simSwapAgentKYC;
    private String simSwapAgentPosDeclaration;
    private String simSwapAgentRtvAuth;
    private String simSwapAgentRtvAuthFormat;

    /**
     * Getters hand back the stored reference as is. String is immutable, so no copy is needed and
     * a caller cannot change the held text through the returned value.
     */
    public String getPostpaidAgentKYC() {
        return postpaidAgentKYC;
    }

    public String getPostpaidAgentPosDeclaration() {
        return postpaidAgentPosDeclaration;
    }

    public String getPostpaidAgentRtvAuth() {
        return postpaidAgentRtvAuth;
    }

    public String getPostpaidAgentRtvAuthFormat() {
        return postpaidAgentRtvAuthFormat;
    }

    public String getPrepaidAgentKYC() {
        return prepaidAgentKYC;
    }

    public String getPrepaidAgentPosDeclaration() {
        return prepaidAgentPosDeclaration;
    }

    public String getPrepaidAgentRtvAuth() {
        return prepaidAgentRtvAuth;
    }

    public String getPrepaidAgentRtvAuthFormat() {
        return prepaidAgentRtvAuthFormat;
    }

    public String getDSLAgentKYC() {
        return dslAgentKYC;
    }

    public String getDSLAgentPosDeclaration() {
        return dslAgentPosDeclaration;
    }

    public String getDSLAgentRtvAuth() {
        return dslAgentRtvAuth;
    }

    public String getDSLAgentRtvAuthFormat() {
        return dslAgentRtvAuthFormat;
    }

    public String getReverifyAgentKYC() {
        return reverifyAgentKYC;
    }

    public String getReverifyAgentPosDeclaration() {
        return reverifyAgentPosDeclaration;
    }

    public String getReverifyAgentRtvAuth() {
        return reverifyAgentRtvAuth;
    }

    public String getReverifyAgentRtvAuthFormat() {
        return reverifyAgentRtvAuthFormat;
    }

    public String getFnFntAgentKYC() {
        return fnFntAgentKYC;
    }

    public String getFnFntAgentPosDeclartion() {
        return fnFntAgentPosDeclartion;
    }

    public String getFnFntAgentRtvAuth() {
        return fnFntAgentRtvAuth;
    }

    public String getFnFntAgentRtvAuthFormat() {
        return fnFntAgentRtvAuthFormat;
    }

    public String getSimSwapAgentKYC() {
        return simSwapAgentKYC;
    }

    public String getSimSwapAgentPosDeclaration() {
        return simSwapAgentPosDeclaration;
    }

    public String getSimSwapAgentRtvAuth() {
        return simSwapAgentRtvAuth;
    }

    public String getSimSwapAgentRtvAuthFormat() {
        return simSwapAgentRtvAuthFormat;
    }

    /**
     * Setters store whatever they receive, including null, empty or whitespace-only strings, and a
     * later call simply replaces the earlier value.
     */
    public void setPostpaidAgentKYC(String postpaidAgentKYC) {
        this.postpaidAgentKYC = postpaidAgentKYC;
    }

    public void setPostpaidAgentPosDeclaration(String postpaidAgentPosDeclaration) {
        this.postpaidAgentPosDeclaration = postpaidAgentPosDeclaration;
    }

    public void setPostpaidAgentRtvAuth(String postpaidAgentRtvAuth) {
        this.postpaidAgentRtvAuth = postpaidAgentRtvAuth;
    }

    public void setPostpaidAgentRtvAuthFormat(String postpaidAgentRtvAuthFormat) {
        this.postpaidAgentRtvAuthFormat = postpaidAgentRtvAuthFormat;
    }

    public void setPrepaidAgentKYC(String prepaidAgentKYC) {
        this.prepaidAgentKYC = prepaidAgentKYC;
    }

    public void setPrepaidAgentPosDeclaration(String prepaidAgentPosDeclaration) {
        this.prepaidAgentPosDeclaration = prepaidAgentPosDeclaration;
    }

    public void setPrepaidAgentRtvAuth(String prepaidAgentRtvAuth) {
        this.prepaidAgentRtvAuth = prepaidAgentRtvAuth;
    }

    public void setPrepaidAgentRtvAuthFormat(String prepaidAgentRtvAuthFormat) {
        this.prepaidAgentRtvAuthFormat = prepaidAgentRtvAuthFormat;
    }

    /**
     * These setters use the same DSL spelling as the matching getters, so each getter and setter
     * pair still names one property.
     */
    public void setDSLAgentKYC(String dslAgentKYC) {
        this.dslAgentKYC = dslAgentKYC;
    }

    public void setDSLAgentPosDeclaration(String dslAgentPosDeclaration) {
        this.dslAgentPosDeclaration = dslAgentPosDeclaration;
    }

    public void setDSLAgentRtvAuth(String dslAgentRtvAuth) {
        this.dslAgentRtvAuth = dslAgentRtvAuth;
    }

    public void setDSLAgentRtvAuthFormat(String dslAgentRtvAuthFormat) {
        this.dslAgentRtvAuthFormat = dslAgentRtvAuthFormat;
    }

    public void setReverifyAgentKYC(String reverifyAgentKYC) {
        this.reverifyAgentKYC = reverifyAgentKYC;
    }

    public void setReverifyAgentPosDeclaration(String reverifyAgentPosDeclaration) {
        this.reverifyAgentPosDeclaration = reverifyAgentPosDeclaration;
    }

    public void setReverifyAgentRtvAuth(String reverifyAgentRtvAuth) {
        this.reverifyAgentRtvAuth = reverifyAgentRtvAuth;
    }

    public void setReverifyAgentRtvAuthFormat(String reverifyAgentRtvAuthFormat) {
        this.reverifyAgentRtvAuthFormat = reverifyAgentRtvAuthFormat;
    }

    public void setFnFntAgentKYC(String fnFntAgentKYC) {
        this.fnFntAgentKYC = fnFntAgentKYC;
    }

    public void setFnFntAgentPosDeclartion(String fnFntAgentPosDeclartion) {
        this.fnFntAgentPosDeclartion = fnFntAgentPosDeclartion;
    }

    public void setFnFntAgentRtvAuth(String fnFntAgentRtvAuth) {
        this.fnFntAgentRtvAuth = fnFntAgentRtvAuth;
    }

    public void setFnFntAgentRtvAuthFormat(String fnFntAgentRtvAuthFormat) {
        this.fnFntAgentRtvAuthFormat = fnFntAgentRtvAuthFormat;
    }

    public void setSimSwapAgentKYC(String simSwapAgentKYC) {
        this.simSwapAgentKYC = simSwapAgentKYC;
    }

    public void setSimSwapAgentPosDeclaration(String simSwapAgentPosDeclaration) {
        this.simSwapAgentPosDeclaration = simSwapAgentPosDeclaration;
    }

    public void setSimSwapAgentRtvAuth(String simSwapAgentRtvAuth) {
        this.simSwapAgentRtvAuth = simSwapAgentRtvAuth;
    }

    /**
     * Nothing links an RtvAuth text to its RtvAuthFormat partner: setting one leaves the other
     * unchanged, so keeping the two consistent falls to the code that fills the bean.
     */
    public void setSimSwapAgentRtvAuthFormat(String simSwapAgentRtvAuthFormat) {
        this.simSwapAgentRtvAuthFormat = simSwapAgentRtvAuthFormat;
    }
}
