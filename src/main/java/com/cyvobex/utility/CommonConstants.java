/*
 * String constants for a document type, agent types, a security deposit key and local ownership
 * labels, in a holder with a single INSTANCE.
 */
package com.cyvobex.utility;

public final class CommonConstants {
    public static final CommonConstants INSTANCE = new CommonConstants();
    public static final String DOCTYPE_GSTIN = "GSTIN";
    public static final String DSL_AGENT_TYPE = "DSL_AGENT";
    public static final String KEY_SECURITY_DEPOSIT = "securityDeposit";
    /**
     * The same text as the code of AgentType.ROLE_DSL_LCO_AGENT, so the two compare equal with
     * equals.
     */
    public static final String LCO_AGENT_TYPE = "DSL_LCO_AGENT";
    public static final String LOCAL_AIRTEL_OWN = "Airtel-own";
    public static final String LOCAL_LCO = "LCO";

    private CommonConstants() {
    }
}
