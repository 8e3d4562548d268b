/*
 * A singleton no-argument function that creates a new, empty MutableLiveData for FreeAddon on each
 * call.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.data.models.FreeAddon
import kotlin.jvm.functions.Function0

internal object FreeAddonEventFactory : Function0<MutableLiveData<FreeAddon>> {
    override fun invoke(): MutableLiveData<FreeAddon> {
        return MutableLiveData()
    }
}
