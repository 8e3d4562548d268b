package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

import java.io.Serializable;

/**
 * Serializable. There is no no-arg constructor, so cafNumber must be given at creation.
 */
public class CafBean implements Serializable {
    public CafBean(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    private String cafNumber;

    public String getCafNumber() {
        return cafNumber;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }
}
