/*
 * Pairs an old and a new BenefitDetail with free-text change and type strings. No constructor or
 * setter assigns them, so every field stays null unless something fills it reflectively.
 */
package com.cyvobex.cart.data.models.home;

import androidx.annotation.Keep;

@Keep
public final class Benefits {

    @Keep
    private String change;

    @Keep
    private BenefitDetail newBenefit;

    @Keep
    private BenefitDetail oldBenefit;

    @Keep
    private String type;

    public final String getChange() {
        return change;
    }

    public final BenefitDetail getNewBenefit() {
        return newBenefit;
    }

    public final BenefitDetail getOldBenefit() {
        return oldBenefit;
    }

    public final String getType() {
        return type;
    }
}
