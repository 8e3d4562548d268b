/*
 * Each invoke builds a new ObservableLiveData of SimswapPaymentResponse with its no-argument
 * constructor, so no two calls share one instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentResponse

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_updatePaymentInstrumentData`.
 */
internal object UpdatePaymentInstrumentDataInit : () -> ObservableLiveData<SimswapPaymentResponse> {
    override fun invoke(): ObservableLiveData<SimswapPaymentResponse> = ObservableLiveData()
}
