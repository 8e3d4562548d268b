package com.zalmevex.reverification.model;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;

/**
 * A plain text choice of a pick-list field: the text is its label, and two choices of the same text
 * are equal (a list finds a choice by its text).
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

    @Override
    public boolean equals(Object other) {
        return other instanceof ClickToSelectStringItem && java.util.Objects.equals(name, ((ClickToSelectStringItem) other).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }
}
