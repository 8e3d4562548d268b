package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A document that proves a disability (PwD), as offered in the PwD proof picker: its name is its
 * label.
 */
public class PwdDocListItem implements ClickToSelectEditTextReverification.Labeled {

    @SerializedName("name")
    @Expose
    private String name;

    public PwdDocListItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLabel() {
        return name;
    }
}
