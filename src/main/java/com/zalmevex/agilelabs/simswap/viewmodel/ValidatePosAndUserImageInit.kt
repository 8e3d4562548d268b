/*
 * Each invoke builds a new ObservableLiveData of ValidatePosAndUserImage with its no-argument
 * constructor, so no two calls share one instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.ValidatePosAndUserImage

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_validatePosAndUserImage`.
 */
internal object ValidatePosAndUserImageInit : () -> ObservableLiveData<ValidatePosAndUserImage> {
    override fun invoke(): ObservableLiveData<ValidatePosAndUserImage> = ObservableLiveData()
}
