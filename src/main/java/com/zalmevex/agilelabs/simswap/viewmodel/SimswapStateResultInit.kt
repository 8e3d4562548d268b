/*
 * Each invoke creates a separate ObservableLiveData of SimswapStateResult with the no-argument
 * constructor; the object holds no state.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResult

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_simswapStateResult`.
 */
internal object SimswapStateResultInit : () -> ObservableLiveData<SimswapStateResult> {
    override fun invoke(): ObservableLiveData<SimswapStateResult> = ObservableLiveData()
}
