/*
 * Wraps a mutable list of Offer. getOffers returns null until setOffers has stored a list, and it
 * returns that same reference.
 */
package com.cyvobex.cart.data.models.offers;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class PaymentOffers {

    @Keep
    private ArrayList<Offer> offers;

    public final ArrayList<Offer> getOffers() {
        return offers;
    }

    public final void setOffers(ArrayList<Offer> offers) {
        this.offers = offers;
    }
}
