/*
 * A serializable record of one inbox activity: its act type, start time, status and sub-status,
 * all strings.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import java.io.Serializable;

public class InboxDetailBean implements Serializable {

    private String actType;
    /**
     * The start time is kept as text, so sorting by it compares characters rather than times.
     */
    private String startDateTime;
    private String status;
    /**
     * subStatus is a separate field; neither it nor status is set from the other, so either may be
     * null on its own.
     */
    private String subStatus;

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

}
