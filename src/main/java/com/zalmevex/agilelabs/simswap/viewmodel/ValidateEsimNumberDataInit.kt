/*
 * Each invoke creates a separate ObservableLiveData of ESimSimswapResult with the no-argument
 * constructor; the object holds no state.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResult

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_validateEsimNumberData`.
 */
internal object ValidateEsimNumberDataInit : () -> ObservableLiveData<ESimSimswapResult> {
    override fun invoke(): ObservableLiveData<ESimSimswapResult> = ObservableLiveData()
}
