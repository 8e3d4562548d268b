/*
 * A singleton no-argument function that creates a new SingleLiveEvent carrying a String paired
 * with a list of Profile.SiData.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

internal object SiDataEventFactory : Function0<SingleLiveEvent<Pair<String, List<Profile.SiData>>>> {
    override fun invoke(): SingleLiveEvent<Pair<String, List<Profile.SiData>>> {
        return SingleLiveEvent()
    }
}
