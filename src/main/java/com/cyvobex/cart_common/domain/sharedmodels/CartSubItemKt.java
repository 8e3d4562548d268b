/*
 * Helpers over CartSubItem: one wraps a PlanItem in an otherwise blank sub-item, and two check
 * whether an item is tied to the HOME service type.
 */
package com.cyvobex.cart_common.domain.sharedmodels;

import com.cyvobex.utility.ServiceType;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CartSubItemKt {
    public static final CartSubItem getCartSubItem(PlanItem item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        // The constructor gets only empty strings, zeros, false and nulls; the plan is the one
        // value filled in afterwards.
        CartSubItem cartSubItem = new CartSubItem("", "", "", "", "", "", 0.0, "", "", "", false, "", "", "", "", "", null, "", "", null, "", 0.0, 0.0, 0.0, null, null, null, null, null, null, false, false, null, null);
        cartSubItem.setPlan(item);
        return cartSubItem;
    }

    public static final boolean isHome(CartSubItem cartSubItem) {
        if (cartSubItem == null) {
            return false;
        }
        if (Intrinsics.areEqual(cartSubItem.getServiceName(), ServiceType.HOME.getServiceType())) {
            return true;
        }
        // Recurses up the parent chain, returning true at the first exact HOME match and false
        // once a null parent is reached.
        return isHome(cartSubItem.getParent());
    }

    public static final boolean isHomeDiscovery(CartSubItem cartSubItem) {
        // Unlike isHome, this ignores case and checks only this item, never its parents.
        return cartSubItem != null && StringsKt.equals(cartSubItem.getServiceName(), ServiceType.HOME.getServiceType(), true);
    }
}
