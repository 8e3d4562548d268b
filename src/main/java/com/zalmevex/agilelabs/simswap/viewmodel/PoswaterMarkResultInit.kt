package com.zalmevex.agilelabs.simswap.viewmodel

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_poswaterMarkResult`.
 */
internal object PoswaterMarkResultInit : () -> ObservableLiveData<String> {
    /**
     * New String holder per call; create once so all observers share it.
     */
    override fun invoke(): ObservableLiveData<String> = ObservableLiveData()
}
