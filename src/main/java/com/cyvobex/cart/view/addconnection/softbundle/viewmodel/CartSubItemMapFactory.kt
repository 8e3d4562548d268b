/*
 * Each call returns a new, empty mutable map from String keys to nullable CartSubItem values.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem

private val CartSubItemMapFactory: () -> MutableMap<String, CartSubItem?> = { mutableMapOf() }
