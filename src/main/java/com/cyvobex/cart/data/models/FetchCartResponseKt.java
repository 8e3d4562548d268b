/*
 * Extension-style helpers for cart data, each taking its receiver as the first parameter and
 * rejecting null through Intrinsics. One copies the fields of fetched cart data into a checkout
 * request, one turns any object into JSON with Gson, and one checks a cart item before it moves on
 * and reports the first gap it finds as a RuntimeException.
 */
package com.cyvobex.cart.data.models;

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem;
import com.cyvobex.utility.ServiceType;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FetchCartResponseKt {
    public static final CartCheckoutRequest mapToOrderRequest(FetchCartResponse.FetchCartData fetchCartData) {
        Intrinsics.checkNotNullParameter(fetchCartData, "<this>");
        // Arguments go in constructor order: alternate phone, cart id, items, status, source,
        // total price; swapping two of the same type would compile silently.
        return new CartCheckoutRequest(fetchCartData.getAlternatePhoneNo(), fetchCartData.getCartId(), fetchCartData.getCartItems(), fetchCartData.getCartStatus(), fetchCartData.getSource(), fetchCartData.getTotalCartPrice());
    }

    public static final String toJson(Object source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // A new Gson instance is built on every call, so default Gson settings always apply.
        String json = new Gson().toJson(source);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }

    /**
     * Returns true only when no exception is thrown; it never returns false, so callers treat a
     * thrown message as the failure result.
     */
    public static final boolean checkAllConnectionsAdded(CartItem cartItem) {
        Intrinsics.checkNotNullParameter(cartItem, "<this>");
        for (CartSubItem cartSubItem : cartItem.getCartSubItems()) {
            // The first unselected sub-item stops the check; a broadband one, matched ignoring
            // case, gets its own message.
            if (!cartSubItem.isSelected()) {
                if (StringsKt.equals(cartSubItem.getServiceName(), ServiceType.BROADBAND.getServiceType(), true)) {
                    throw new RuntimeException("Please select broadband top-up to proceed");
                } else {
                    throw new RuntimeException("Please add all connections for " + cartSubItem.getServiceName() + " under " + cartItem.getProductName());
                }
            } else {
                List childCartSubItems = cartSubItem.getChildCartSubItems();
                if (childCartSubItems != null) {
                    Iterator it = childCartSubItems.iterator();
                    while (it.hasNext()) {
                        CartSubItem childCartSubItem = (CartSubItem) it.next();
                        // An unselected child only fails when its cart sub-item id is empty; an
                        // unselected child with id "X1" passes.
                        if (!childCartSubItem.isSelected()) {
                            if (childCartSubItem.getCartSubItemId().length() == 0) {
                                throw new RuntimeException("Please Select Boosters for all AddOns under " + cartItem.getProductName());
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
