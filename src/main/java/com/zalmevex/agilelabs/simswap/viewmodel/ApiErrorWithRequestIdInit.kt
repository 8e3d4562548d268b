package com.zalmevex.agilelabs.simswap.viewmodel

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_apiErrorWithRequestId`.
 */
internal object ApiErrorWithRequestIdInit : () -> ObservableLiveData<Int> {
    /**
     * Each call returns a new instance, so call it once per field that observers share.
     */
    override fun invoke(): ObservableLiveData<Int> = ObservableLiveData()
}
