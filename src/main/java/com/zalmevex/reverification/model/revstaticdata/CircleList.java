/*
 * Gson-mapped circle entry from the static data; getLabel exposes circleName as the text the
 * Labeled interface asks for, and the other fields are plain properties with getters and setters.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CircleList implements ClickToSelectEditTextReverification.Labeled {

    @SerializedName("circleCode")
    @Expose
    private String circleCode;
    @SerializedName("circleName")
    @Expose
    private String circleName;
    /**
     * The class has an implicit no-argument constructor, so Gson runs this initializer: JSON
     * without a "sysDate" key leaves 15, while "sysDate": 30 replaces it with 30.
     */
    @SerializedName("sysDate")
    @Expose
    private int sysDate = 15;
    @SerializedName("upcPrefix")
    @Expose
    private String upcPrefix;

    public String getCircleCode() {
        return circleCode;
    }

    public String getCircleName() {
        return circleName;
    }

    @Override
    public String getLabel() {
        // The label is the circle name itself, so a missing "circleName" key gives a null label.
        return circleName;
    }

    public int getSysDate() {
        return sysDate;
    }

    public String getUpcPrefix() {
        return upcPrefix;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setSysDate(int sysDate) {
        this.sysDate = sysDate;
    }

    public void setUpcPrefix(String upcPrefix) {
        this.upcPrefix = upcPrefix;
    }
}
