// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: its one
// reader, and what it does, is api/impl/FTePayPosSdkImpl's.
package com.zenlevex.epaypos.sdk.api;

/** Events the reader notifies (card inserted, removed, charger, disconnection ...). */
public interface FTEventCallback {
    void onEventCallback(int event);
}
