/*
 * Each invoke creates a separate ObservableLiveData of ValidateFaceMatch with the no-argument
 * constructor; the object holds no state.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.ValidateFaceMatch

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_validateFaceMatch`.
 */
internal object ValidateFaceMatchInit : () -> ObservableLiveData<ValidateFaceMatch> {
    override fun invoke(): ObservableLiveData<ValidateFaceMatch> = ObservableLiveData()
}
