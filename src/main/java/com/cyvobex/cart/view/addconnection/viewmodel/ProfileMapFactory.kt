/*
 * Returns a new empty HashMap from String keys to Profile on each call, so separate callers get
 * separate maps.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.Profile
import kotlin.jvm.functions.Function0

internal object ProfileMapFactory : Function0<HashMap<String, Profile>> {
    override fun invoke(): HashMap<String, Profile> {
        return hashMapOf()
    }
}
