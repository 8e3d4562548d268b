package com.zalmevex.agilelabs.simswap.viewmodel

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_dynamicMessageTemplateResult`.
 */
internal object DynamicMessageTemplateResultInit : () -> ObservableLiveData<String> {
    /**
     * Builds a fresh String holder each call; observers of another instance see nothing.
     */
    override fun invoke(): ObservableLiveData<String> = ObservableLiveData()
}
