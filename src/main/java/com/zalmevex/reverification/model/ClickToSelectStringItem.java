package com.zalmevex.reverification.model;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;

/**
 * A plain text choice of a pick-list field: the text is its label.
 */
public class ClickToSelectStringItem implements ClickToSelectEditTextReverification.Labeled {
    private final String name;

    public ClickToSelectStringItem(String name) {
        this.name = name;
    }

    @Override
    public String getLabel() {
        return name;
    }
}
