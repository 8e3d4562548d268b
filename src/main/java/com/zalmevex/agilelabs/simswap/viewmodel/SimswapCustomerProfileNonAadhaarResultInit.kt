/*
 * Returns a new ObservableLiveData of SimswapCustomerProfileNonAadhaarResult on every invoke,
 * built with the no-argument constructor, so separate callers never share an instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResult

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_simswapCustomerProfileNonAadhaarResult`.
 */
internal object SimswapCustomerProfileNonAadhaarResultInit : () -> ObservableLiveData<SimswapCustomerProfileNonAadhaarResult> {
    override fun invoke(): ObservableLiveData<SimswapCustomerProfileNonAadhaarResult> = ObservableLiveData()
}
