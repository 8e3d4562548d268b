/*
 * Callback that takes a cash amount and a reason for denying it.
 */
package com.zalmevex.apblib.cms.interfaces;

public interface CmsCashDenialInterface {
    void cashDenialReasonCapture(String amount, String reason);
}
