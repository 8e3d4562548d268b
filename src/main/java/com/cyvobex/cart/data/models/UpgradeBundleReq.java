/*
 * Request for upgrading a bundle: a cart id, the ids of the cart sub-items involved, and a nested
 * cart creation request. All three fields start as null and the setters store anything they are
 * given, so which ones are filled is left to the caller.
 */
package com.cyvobex.cart.data.models;

import java.util.ArrayList;

public final class UpgradeBundleReq {
    private CartCreationRequestModel cartBean;
    private String cartId;
    /**
     * The getter returns this list itself, so adding ids through it changes the request.
     */
    private ArrayList<String> cartSubItemIds;

    public final CartCreationRequestModel getCartBean() {
        return cartBean;
    }

    public final String getCartId() {
        return cartId;
    }

    public final ArrayList<String> getCartSubItemIds() {
        return cartSubItemIds;
    }

    public final void setCartBean(CartCreationRequestModel cartBean) {
        this.cartBean = cartBean;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final void setCartSubItemIds(ArrayList<String> cartSubItemIds) {
        this.cartSubItemIds = cartSubItemIds;
    }
}
