package com.cyvobex.cart.view.addconnection.viewmodel

import unnamed.AddOnComponent2

/**
 * Each call returns a new empty list, so callers never share one instance.
 */
@Suppress("unused")
internal object EmptyAddOnComponentListSupplier : () -> ArrayList<AddOnComponent2> {
    override fun invoke(): ArrayList<AddOnComponent2> {
        return arrayListOf()
    }
}
