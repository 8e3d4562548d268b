/*
 * Holds one reference value string, readable only through its getter.
 */
package com.zalmevex.apblib.formbuilder.view;

public class RefValueDto {
    private String refValue;

    public String getRefValue() {
        return refValue;
    }
}
