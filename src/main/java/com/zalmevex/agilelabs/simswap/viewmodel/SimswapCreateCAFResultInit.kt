/*
 * Each invoke builds a new ObservableLiveData of SimswapCreateCAFResult with its no-argument
 * constructor, so no two calls share one instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFResult

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_simswapCreateCAFResult`.
 */
internal object SimswapCreateCAFResultInit : () -> ObservableLiveData<SimswapCreateCAFResult> {
    override fun invoke(): ObservableLiveData<SimswapCreateCAFResult> = ObservableLiveData()
}
