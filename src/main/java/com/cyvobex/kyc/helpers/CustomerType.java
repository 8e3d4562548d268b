/*
 * Defines four customer categories, each paired with a fixed display label that getLabel returns
 * unchanged.
 */
package com.cyvobex.kyc.helpers;

public enum CustomerType {
    LOCAL("Local"),
    OUT_STATION("Outstation"),
    FN("Foreign national"),
    FNT("Foreign national tourist");
    private final String label;

    CustomerType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
