package com.cyvobex.cart_common.domain.sharedmodels;

/**
 * Int constants for SI types: PRIMARY is 0, SECONDARY is 1 and OTT is 2. They sit on a holder
 * object.
 */
public final class SecondarySiType {
    public static final SecondarySiType INSTANCE = new SecondarySiType();
    public static final int OTT = 2;
    public static final int PRIMARY = 0;
    public static final int SECONDARY = 1;

    private SecondarySiType() {
    }
}
