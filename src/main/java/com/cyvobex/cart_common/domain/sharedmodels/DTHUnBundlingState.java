/*
 * Int constants for unbundling states: NONE is 0, REPLICA_PLAN is 1 and SAME_PLAN is 2. They sit
 * on a single shared holder.
 */
package com.cyvobex.cart_common.domain.sharedmodels;

public final class DTHUnBundlingState {
    public static final DTHUnBundlingState INSTANCE = new DTHUnBundlingState();
    public static final int NONE = 0;
    public static final int REPLICA_PLAN = 1;
    public static final int SAME_PLAN = 2;

    private DTHUnBundlingState() {
    }
}
