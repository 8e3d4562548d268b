/*
 * Each invoke builds a new ObservableLiveData of CommonImageUploadResult with its no-argument
 * constructor, so no two calls share one instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadResult

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_imageUploadResponse`.
 */
internal object ImageUploadResponseInit : () -> ObservableLiveData<CommonImageUploadResult> {
    override fun invoke(): ObservableLiveData<CommonImageUploadResult> = ObservableLiveData()
}
