/*
 * Returns a new ObservableLiveData for a single CartItem from each invocation, using its
 * no-argument constructor.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CartItem
import unnamed.ObservableLiveData

private object CartItemFactory : () -> ObservableLiveData<CartItem> {
    override fun invoke(): ObservableLiveData<CartItem> = ObservableLiveData()
}
