/*
 * Gson-mapped operator entry with an id, current and previous names and a UPC prefix; getLabel
 * exposes operatorName as the Labeled display text.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorList implements ClickToSelectEditTextReverification.Labeled {

    @SerializedName("operatorId")
    @Expose
    private String operatorId;
    @SerializedName("operatorName")
    @Expose
    private String operatorName;
    /**
     * Kept apart from operatorName, so the label never shows this value, even when the current
     * name is null.
     */
    @SerializedName("previousOperatorName")
    @Expose
    private String previousOperatorName;
    /**
     * Read from the same "upcPrefix" key that CircleList uses, but each class fills it
     * independently from its own JSON object.
     */
    @SerializedName("upcPrefix")
    @Expose
    private String upcPrefix;


    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    @Override
    public String getLabel() {
        // Label comes only from operatorName; an entry missing that key yields a null label.
        return operatorName;
    }

    public String getPreviousOperatorName() {
        return previousOperatorName;
    }

    public String getUpcPrefix() {
        return upcPrefix;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPreviousOperatorName(String previousOperatorName) {
        this.previousOperatorName = previousOperatorName;
    }

    public void setUpcPrefix(String upcPrefix) {
        this.upcPrefix = upcPrefix;
    }
}
