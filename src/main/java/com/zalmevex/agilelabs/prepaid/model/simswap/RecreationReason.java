/*
 * Gson model of one recreation reason, an id and its text, listable in the picker by that text.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;

/**
 * One reason that a SIM recreation can be asked for.
 */
public class RecreationReason implements ClickToSelectEditText.Listable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("reason")
    @Expose
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the reason text, so two entries with the same text but different ids look the same;
     * null when the key was absent.
     */
    @Override
    public String getLabel() {
        return reason;
    }
}
