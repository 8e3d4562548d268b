/*
 * Wraps a single string so it can be offered as an option in a ClickToSelectEditText, using the
 * string itself as the label.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;

public class ClickToSelectStringItem implements ClickToSelectEditText.Listable {
    private String name;

    public ClickToSelectStringItem(String name) {
        this.name = name;
    }

    @Override
    public String getLabel() {
        return name;
    }
}
