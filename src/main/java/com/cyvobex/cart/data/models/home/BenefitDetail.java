/*
 * Holds one benefit's unit, code, description and value, all read-only through getters. The value
 * is a boxed Float, so it can be null and must be null-checked before unboxing.
 */
package com.cyvobex.cart.data.models.home;

import androidx.annotation.Keep;

@Keep
public final class BenefitDetail {

    @Keep
    private String benefitUnit;

    @Keep
    private String code;

    @Keep
    private String description;

    @Keep
    private Float value;

    public final String getBenefitUnit() {
        return benefitUnit;
    }

    public final String getCode() {
        return code;
    }

    public final String getDescription() {
        return description;
    }

    public final Float getValue() {
        return value;
    }
}
