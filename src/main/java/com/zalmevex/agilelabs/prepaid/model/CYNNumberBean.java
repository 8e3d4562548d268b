package com.zalmevex.agilelabs.prepaid.model;

import java.io.Serializable;

/**
 * Serializable so it can travel in Intent or Bundle extras; every field stays null until its
 * setter runs.
 */
public class CYNNumberBean implements Serializable {

    private String dueDate;
    private String hlrLocation;
    private String resourceId;

    public CYNNumberBean() {

    }

    public String getDueDate() {
        return dueDate;
    }

    public String getHlrLocation() {
        return hlrLocation;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setHlrLocation(String hlrLocation) {
        this.hlrLocation = hlrLocation;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

}
