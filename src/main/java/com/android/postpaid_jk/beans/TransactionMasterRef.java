/*
 * Holds an agent authorisation code and its date-time, both as plain strings with getters and
 * setters; because both fields are strings, the Serializable object can always be written out.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class TransactionMasterRef implements Serializable {


    private String agentAuthCode;

    private String agentAuthDateTime;

    public String getAgentAuthCode() {
        return agentAuthCode;
    }

    public void setAgentAuthCode(String agentAuthCode) {
        this.agentAuthCode = agentAuthCode;
    }

    public String getAgentAuthDateTime() {
        return agentAuthDateTime;
    }

    public void setAgentAuthDateTime(String agentAuthDateTime) {
        this.agentAuthDateTime = agentAuthDateTime;
    }
}
