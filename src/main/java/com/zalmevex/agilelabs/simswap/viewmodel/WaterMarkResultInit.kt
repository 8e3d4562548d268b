package com.zalmevex.agilelabs.simswap.viewmodel

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_waterMarkResult`.
 */
internal object WaterMarkResultInit : () -> ObservableLiveData<String> {
    /**
     * Each call builds a separate holder; keep one instance for the field.
     */
    override fun invoke(): ObservableLiveData<String> = ObservableLiveData()
}
