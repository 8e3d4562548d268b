package com.zalmevex.apblib.model;

/**
 * One label and value row of a summary list.
 */
public class SummaryItemModel {

    private String label;
    private String value;

    public SummaryItemModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
