/*
 * A singleton no-argument function that builds a new MutableLiveData holding a map from String
 * keys to Booster lists.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import kotlin.jvm.functions.Function0

internal object BoosterMapFactory : Function0<MutableLiveData<HashMap<String, List<Booster>>>> {
    override fun invoke(): MutableLiveData<HashMap<String, List<Booster>>> {
        // No initial value is set, so the LiveData holds null until something is posted.
        return MutableLiveData()
    }

}
