/*
 * Represents one gender choice as three fixed strings and returns the gender text as its Labeled
 * label.
 */
package com.zalmevex.reverification.model;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;

public class GenderItem implements ClickToSelectEditTextReverification.Labeled {
    private final String gender;
    private final String shortCode;
    private final String title;

    /**
     * Arguments come in the order gender, title, shortCode, which differs from the field
     * declaration order, so callers must not swap title and shortCode.
     */
    public GenderItem(String gender, String title, String shortCode) {
        this.gender = gender;
        this.title = title;
        this.shortCode = shortCode;
    }

    @Override
    public String getLabel() {
        return gender;
    }

    public String getGender() {
        return gender;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "GenderItem{" +
                "gender='" + gender + '\'' +
                ", title='" + title + '\'' +
                ", shortCode='" + shortCode + '\'' +
                '}';
    }
}
