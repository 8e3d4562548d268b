/*
 * Each invoke builds a new ObservableLiveData of PosAndUserImageValidate with its no-argument
 * constructor, so no two calls share one instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.PosAndUserImageValidate

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_posAndUserImageValidate`.
 */
internal object PosAndUserImageValidateInit : () -> ObservableLiveData<PosAndUserImageValidate> {
    override fun invoke(): ObservableLiveData<PosAndUserImageValidate> = ObservableLiveData()
}
