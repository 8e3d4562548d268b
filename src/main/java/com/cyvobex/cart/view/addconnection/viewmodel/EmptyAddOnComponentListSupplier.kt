/*
 * Returns a new, empty, mutable ArrayList of AddOnComponent each time it is invoked.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import unnamed.AddOnComponent

@Suppress("unused")
internal object EmptyAddOnComponentListSupplier : () -> ArrayList<AddOnComponent> {
    override fun invoke(): ArrayList<AddOnComponent> {
        return arrayListOf()
    }
}
