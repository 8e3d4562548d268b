/*
 * Int constants for remove-plan SI states: NONE is 0, OTT is 1 and MONTHLY_RENTAL is 2. They sit
 * on a holder that cannot be built elsewhere.
 */
package com.cyvobex.cart_common.domain.sharedmodels;

public final class DTHRemovePlanSiDetailsState {
    public static final DTHRemovePlanSiDetailsState INSTANCE = new DTHRemovePlanSiDetailsState();
    public static final int MONTHLY_RENTAL = 2;
    public static final int NONE = 0;
    public static final int OTT = 1;

    private DTHRemovePlanSiDetailsState() {
    }
}
