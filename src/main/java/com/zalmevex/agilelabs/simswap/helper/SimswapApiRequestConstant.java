/*
 * Holds the request codes for fetching and updating payment instruments and for inbox details. The
 * private constructor leaves INSTANCE as the only object.
 */
package com.zalmevex.agilelabs.simswap.helper;

public final class SimswapApiRequestConstant {
    public static final int FETCH_PAYMENT_INSTRUMENT_REQUEST_CODE = 1001;
    public static final SimswapApiRequestConstant INSTANCE = new SimswapApiRequestConstant();
    public static final int INBOX_DETAILS_DATA_REQUEST_CODE = 1003;
    public static final int UPDATE_PAYMENT_INSTRUMENT_REQUEST_CODE = 1002;

    private SimswapApiRequestConstant() {
    }
}
