/*
 * Carries a toolbar title and a visibility flag that defaults to true.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHToolbarData(val title: String, var toShow: Boolean = true)
