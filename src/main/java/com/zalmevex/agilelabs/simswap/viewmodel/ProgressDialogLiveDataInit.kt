/*
 * Each invoke returns a new ObservableLiveData holding pairs of a Boolean and a String.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_progressDialogLiveData`.
 */
internal object ProgressDialogLiveDataInit : () -> ObservableLiveData<Pair<Boolean, String>> {
    override fun invoke(): ObservableLiveData<Pair<Boolean, String>> = ObservableLiveData()
}
