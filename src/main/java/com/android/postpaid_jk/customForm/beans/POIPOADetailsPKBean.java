/*
 * Serializable holder of one type string with a plain getter and setter, null until set.
 */
package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

public class POIPOADetailsPKBean implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
