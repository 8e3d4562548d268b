/*
 * Each invoke returns a new SingleLiveEvent of GlobalState, built with its no-argument
 * constructor.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent

/**
 * Creates the event behind `_errorLiveData`.
 */
internal object ErrorLiveDataInit : () -> SingleLiveEvent<GlobalState> {
    override fun invoke(): SingleLiveEvent<GlobalState> = SingleLiveEvent()
}
