/*
 * Holds a status flag, code and message.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class SolvitecStatus {

    private Boolean solvitecStatus;
    private String solvitecCode;
    private String solvitecMessage;

    public Boolean getSolvitecStatus() {
        // A null flag reads as FALSE, so a status that was never set looks like a failure. For
        // example, after setSolvitecStatus(null) this returns FALSE, and after
        // setSolvitecStatus(TRUE) it returns TRUE.
        return solvitecStatus == null ? Boolean.FALSE : solvitecStatus;
    }

    public String getSolvitecCode() {
        return solvitecCode;
    }

    public String getSolvitecMessage() {
        return solvitecMessage;
    }

    public void setSolvitecCode(String solvitecCode) {
        this.solvitecCode = solvitecCode;
    }

    public void setSolvitecMessage(String solvitecMessage) {
        this.solvitecMessage = solvitecMessage;
    }

    /**
     * Null is accepted and stored, and the getter turns it into FALSE when read.
     */
    public void setSolvitecStatus(Boolean solvitecStatus) {
        this.solvitecStatus = solvitecStatus;
    }
}
