package com.android.postpaid_jk.customForm.beans;

/**
 * A telecom circle of the list of values.
 */
public class CircleLovBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
