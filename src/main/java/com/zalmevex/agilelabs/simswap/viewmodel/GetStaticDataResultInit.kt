/*
 * Each invoke builds a new ObservableLiveData of SimswapStaticDataResponse with its no-argument
 * constructor, so no two calls share one instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapStaticDataResponse

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_getStaticDataResult`.
 */
internal object GetStaticDataResultInit : () -> ObservableLiveData<SimswapStaticDataResponse> {
    override fun invoke(): ObservableLiveData<SimswapStaticDataResponse> = ObservableLiveData()
}
