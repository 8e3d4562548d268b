package com.android.postpaid_jk.customForm.beans.aadhaar;

import java.io.Serializable;

/**
 * Serializable holder for one exemption entry. The id defaults to 0 and the reason to null until
 * the setters run.
 */
public class AVExemptBean implements Serializable {

    private int id;
    private String exemptReason;

    // ---------------- GET METHODS ----------------

    public String getExemptReason() {
        return exemptReason;
    }
    public int getId() {
        return id;
    }

    // ---------------- SET METHODS ----------------

    public void setExemptReason(String exemptReason) {
        this.exemptReason = exemptReason;
    }
    public void setId(int id) {
        this.id = id;
    }
}
