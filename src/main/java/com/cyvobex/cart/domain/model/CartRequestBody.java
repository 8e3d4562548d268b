/*
 * Cart request built on CatalogData. It adds a sub-item id, two journey flags and a plans list,
 * and inherits every catalog field together with the "NEW" default connectionType.
 */
package com.cyvobex.cart.domain.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class CartRequestBody extends CatalogData {

    @Keep
    private String cartSubitemId;

    /**
     * Both flags are primitive booleans, so they read false unless set.
     */
    @Keep
    private boolean isAirtelFamilyJourney;

    @Keep
    private boolean isUserOptedForUpsell;

    /**
     * Typed as ArrayList<Object>, so any element type is accepted and readers must cast each
     * element; the setter keeps the caller's list instead of copying it.
     */
    @Keep
    private ArrayList<Object> plans;

    public final String getCartSubitemId() {
        return cartSubitemId;
    }

    public final ArrayList<Object> getPlans() {
        return plans;
    }

    public final boolean isAirtelFamilyJourney() {
        return isAirtelFamilyJourney;
    }

    public final boolean isUserOptedForUpsell() {
        return isUserOptedForUpsell;
    }

    public final void setAirtelFamilyJourney(boolean isAirtelFamilyJourney) {
        this.isAirtelFamilyJourney = isAirtelFamilyJourney;
    }

    public final void setCartSubitemId(String cartSubitemId) {
        this.cartSubitemId = cartSubitemId;
    }

    public final void setPlans(ArrayList<Object> plans) {
        this.plans = plans;
    }

    public final void setUserOptedForUpsell(boolean isUserOptedForUpsell) {
        this.isUserOptedForUpsell = isUserOptedForUpsell;
    }
}
