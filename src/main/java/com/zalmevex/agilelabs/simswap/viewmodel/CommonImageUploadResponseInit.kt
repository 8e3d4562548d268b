/*
 * Each invoke builds a new ObservableLiveData of CommonImageUploadResponse with its no-argument
 * constructor, so no two calls share one instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadResponse

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_commonImageUploadResponse`.
 */
internal object CommonImageUploadResponseInit : () -> ObservableLiveData<CommonImageUploadResponse> {
    override fun invoke(): ObservableLiveData<CommonImageUploadResponse> = ObservableLiveData()
}
