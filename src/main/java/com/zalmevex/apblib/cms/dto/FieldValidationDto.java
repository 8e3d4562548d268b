/*
 * Holds one input field's validation rule, read from the JSON keys named in SerializedName, with
 * setters for building one in code.
 */
package com.zalmevex.apblib.cms.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The length rule of a biller's input field: a fixed length (-1 when none) or a maximum.
 */
public class FieldValidationDto {

    /**
     * Gson creates the object through its no-argument constructor, so this initializer runs and a
     * reply without the key keeps -1; min and max have no such marker and read 0.
     */
    @SerializedName("fixedValue")
    private int fixedValue = -1;

    @SerializedName("max")
    private int max;

    @SerializedName("min")
    private int min;

    @SerializedName("regex")
    private String regex;

    public int getFixedValue() {
        return fixedValue;
    }

    public void setFixedValue(int fixedValue) {
        this.fixedValue = fixedValue;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }
}
