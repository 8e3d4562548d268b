/*
 * Each invoke builds a new ObservableLiveData of PaymentInstrumentData with its no-argument
 * constructor, so no two calls share one instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.PaymentInstrumentData

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_fetchPaymentInstrumentData`.
 */
internal object FetchPaymentInstrumentDataInit : () -> ObservableLiveData<PaymentInstrumentData> {
    override fun invoke(): ObservableLiveData<PaymentInstrumentData> = ObservableLiveData()
}
