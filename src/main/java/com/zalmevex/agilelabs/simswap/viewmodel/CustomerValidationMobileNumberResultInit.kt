/*
 * Returns a new ObservableLiveData of SimswapVerifyNumberResult on every invoke, so each field
 * initialised through this object holds its own instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyNumberResult

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_customerValidationMobileNumberResult`.
 */
internal object CustomerValidationMobileNumberResultInit : () -> ObservableLiveData<SimswapVerifyNumberResult> {
    override fun invoke(): ObservableLiveData<SimswapVerifyNumberResult> = ObservableLiveData()
}
