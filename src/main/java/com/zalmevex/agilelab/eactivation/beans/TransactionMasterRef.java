/*
 * Carries an agent's authorization code and its date-time as two strings with plain getters and
 * setters.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape.
 */
public class TransactionMasterRef implements Serializable
{
    private  String agentAuthCode;
    private  String agentAuthDateTime;

    public String getAgentAuthCode()
    {
        return agentAuthCode;
    }

    public String getAgentAuthDateTime()
    {
        return agentAuthDateTime;
    }

    public void setAgentAuthCode(String agentAuthCode)
    {
        this.agentAuthCode=agentAuthCode;
    }

    public void setAgentAuthDateTime(String agentAuthDateTime)
    {
        this.agentAuthDateTime=agentAuthDateTime;
    }
}
