/*
 * Callback that reports a finished fund transfer with its amount.
 */
package com.zalmevex.apblib.cms.interfaces;

public interface CmsTransactionsInterface {
    void fundTransferCompleted(Double amount);
}
