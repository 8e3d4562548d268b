/*
 * Cart state names as string constants, kept in a holder that cannot be created elsewhere and has
 * a single INSTANCE.
 */
package com.cyvobex.utility;

public final class CartConstants {
    public static final CartConstants INSTANCE = new CartConstants();
    public static final String CART_ACTIVE = "Active";
    public static final String CART_INPROGRESS = "InProgress";
    public static final String CART_PAYMENT_PENDING = "PaymentPending";
    public static final String CART_REPUSH = "KycRepush";
    public static final String CART_SUBMITTED = "Submitted";

    private CartConstants() {
    }
}
