package com.zalmevex.agilelabs.simswap.viewmodel

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_waterMarkEkycResult`.
 */
internal object WaterMarkEkycResultInit : () -> ObservableLiveData<String> {
    /**
     * New String holder on every call; create once so observers share it.
     */
    override fun invoke(): ObservableLiveData<String> = ObservableLiveData()
}
