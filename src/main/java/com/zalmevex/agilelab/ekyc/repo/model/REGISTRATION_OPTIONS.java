/*
 * Registration options, each carrying a string value equal to its constant name and returned by
 * getValue.
 */
package com.zalmevex.agilelab.ekyc.repo.model;

public enum REGISTRATION_OPTIONS {
    OK("OK"),
    NOT_REG("NOT_REG"),
    OPEN("OPEN"),
    INVALID("INVALID");

    private final String value;

    REGISTRATION_OPTIONS(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
