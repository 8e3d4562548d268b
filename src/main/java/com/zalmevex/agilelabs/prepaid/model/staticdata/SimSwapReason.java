/*
 * Gson model of one SIM swap reason, an id and its text; the simswap Result lists these as
 * simSwapReasons.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;

/**
 * One reason a SIM swap can be asked for.
 */
public class SimSwapReason implements ClickToSelectEditText.Listable {
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("id")
    @Expose
    private String id;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the reason text; entries with equal text but different ids show the same label.
     */
    @Override
    public String getLabel() {
        return reason;
    }
}
