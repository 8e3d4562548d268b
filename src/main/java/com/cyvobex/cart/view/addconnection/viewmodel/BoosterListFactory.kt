/*
 * Returns a new ObservableLiveData for a list of Booster from each invocation, using its
 * no-argument constructor.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.Booster
import unnamed.ObservableLiveData

private object BoosterListFactory : () -> ObservableLiveData<List<Booster>> {
    override fun invoke(): ObservableLiveData<List<Booster>> = ObservableLiveData()
}
