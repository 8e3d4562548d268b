/*
 * Callback that receives the record of the row the user clicks in the payment list.
 */
package com.zalmevex.agilelabs.simswap.adapter;

import com.zalmevex.agilelabs.simswap.data.model.InstrumentsData;

public interface PaymentInstrumentsAdapterListener {
    void onItemClick(InstrumentsData instrumentsData);
}
