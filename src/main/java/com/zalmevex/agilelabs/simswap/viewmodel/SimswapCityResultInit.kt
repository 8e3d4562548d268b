/*
 * Each invoke creates a separate ObservableLiveData of SimswapCityResponse with the no-argument
 * constructor; the object holds no state.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapCityResponse

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_simswapCityResult`.
 */
internal object SimswapCityResultInit : () -> ObservableLiveData<SimswapCityResponse> {
    override fun invoke(): ObservableLiveData<SimswapCityResponse> = ObservableLiveData()
}
