/*
 * Creates a new, empty ObservableLiveData of String on every call.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import unnamed.ObservableLiveData

object StringLiveDataFactory : () -> ObservableLiveData<String> {
    override fun invoke(): ObservableLiveData<String> = ObservableLiveData()
}
