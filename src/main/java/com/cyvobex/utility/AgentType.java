/*
 * Agent roles, each tied to the string code that getAgentType returns.
 */
package com.cyvobex.utility;

public enum AgentType {

    /**
     * Unlike the others, this code has no ROLE_ prefix and matches CommonConstants.LCO_AGENT_TYPE.
     */
    ROLE_DSL_LCO_AGENT("DSL_LCO_AGENT"),
    ROLE_DSL_AGENT("ROLE_DSL_AGENT"),
    ROLE_RETAILER("ROLE_RETAILER"),
    ROLE_TELEMEDIA("ROLE_TELEMEDIA");

    private final String type;
    AgentType(String type) {
        this.type = type;
    }

    public final String getAgentType() {
        return this.type;
    }
}
