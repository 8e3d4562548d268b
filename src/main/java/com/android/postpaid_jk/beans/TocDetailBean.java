/*
 * Process-wide store for one TOCValidationDetails and one ReconnectionDetails, reached through the
 * INSTANCE singleton. Both values live in static fields, so every caller sees the same objects
 * until they are replaced or reset.
 */
package com.android.postpaid_jk.beans;

public final class TocDetailBean {
    public static final TocDetailBean INSTANCE = new TocDetailBean();
    private static ReconnectionDetails reconnectionResult;
    private static TOCValidationDetails tocValidationDetails;

    private TocDetailBean() {
    }

    public final TOCValidationDetails getTocValidationDetails() {
        return tocValidationDetails;
    }

    public final void setTocValidationDetails(TOCValidationDetails tocValidationDetails) {
        TocDetailBean.tocValidationDetails = tocValidationDetails;
    }

    /**
     * Clears only the validation details. The reconnection result stays until
     * resetReconnectionResult is called.
     */
    public final void reset() {
        tocValidationDetails = null;
    }

    public final ReconnectionDetails getReconnectionResult() {
        return reconnectionResult;
    }

    public final void setReconnectionResult(ReconnectionDetails reconnectionDetails) {
        reconnectionResult = reconnectionDetails;
    }

    public final void resetReconnectionResult() {
        reconnectionResult = null;
    }
}
