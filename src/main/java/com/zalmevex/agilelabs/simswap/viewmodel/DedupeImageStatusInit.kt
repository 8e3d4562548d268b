/*
 * Each invoke creates a separate ObservableLiveData of DedupeImageStatus with the no-argument
 * constructor; the object itself holds no state.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.DedupeImageStatus

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_dedupeImageStatus`.
 */
internal object DedupeImageStatusInit : () -> ObservableLiveData<DedupeImageStatus> {
    override fun invoke(): ObservableLiveData<DedupeImageStatus> = ObservableLiveData()
}
