/*
 * Returns a new ObservableLiveData of SimswapNonAadhaarOTPOperationsResponse on every invoke,
 * built with the no-argument constructor, so separate callers never share an instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapNonAadhaarOTPOperationsResponse

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_simswapNonAadhaarOTPOperationsResponse`.
 */
internal object SimswapNonAadhaarOTPOperationsResponseInit : () -> ObservableLiveData<SimswapNonAadhaarOTPOperationsResponse> {
    override fun invoke(): ObservableLiveData<SimswapNonAadhaarOTPOperationsResponse> = ObservableLiveData()
}
