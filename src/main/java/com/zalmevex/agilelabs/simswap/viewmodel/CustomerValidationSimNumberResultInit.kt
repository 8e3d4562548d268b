/*
 * Each invoke creates a separate ObservableLiveData of SimResult with the no-argument constructor;
 * the object itself keeps no state.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimResult

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_customerValidationSimNumberResult`.
 */
internal object CustomerValidationSimNumberResultInit : () -> ObservableLiveData<SimResult> {
    override fun invoke(): ObservableLiveData<SimResult> = ObservableLiveData()
}
