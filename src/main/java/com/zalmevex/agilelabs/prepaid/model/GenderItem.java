/*
 * Describes one gender choice for a ClickToSelectEditText list: the label shown, a related title
 * and a short code, all fixed at construction because the fields are final.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;

public class GenderItem implements ClickToSelectEditText.Listable{

    private final String gender;
    private final String title;
    private final String shortCode;

    public GenderItem(String gender, String title, String shortCode) {
        this.gender = gender;
        this.title = title;
        this.shortCode = shortCode;
    }

    /**
     * The list shows the gender text; title and shortCode are reachable only through their own
     * getters.
     */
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

    /**
     * Prints all three fields for logging and debugging output.
     */
    @Override
    public String toString() {
        return "GenderItem{" +
                "gender='" + gender + '\'' +
                ", title='" + title + '\'' +
                ", shortCode='" + shortCode + '\'' +
                '}';
    }
}
