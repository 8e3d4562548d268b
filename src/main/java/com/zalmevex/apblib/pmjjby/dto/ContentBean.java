/*
 * Holds one field name with its value; the constructor sets both and the two getters only read
 * them back.
 */
package com.zalmevex.apblib.pmjjby.dto;

public class ContentBean {
    private String field;
    private String value;

    public ContentBean(String field, String value) {
        this.field = field;
        this.value = value;
    }

    public String getField() {
        return field;
    }

    public String getValue() {
        return value;
    }
}
