/*
 * Wraps a mutable list of Charge. The setter stores the given ArrayList reference itself, so the
 * getter returns that same list, or null before any set.
 */
package com.cyvobex.cart.data.models.offers;

import androidx.annotation.Keep;

import com.cyvobex.cart_common.domain.sharedmodels.Charge;

import java.util.ArrayList;

@Keep
public final class PaymentCharges {

    @Keep
    private ArrayList<Charge> charges;

    public final ArrayList<Charge> getCharges() {
        return charges;
    }

    public final void setCharges(ArrayList<Charge> charges) {
        this.charges = charges;
    }
}
