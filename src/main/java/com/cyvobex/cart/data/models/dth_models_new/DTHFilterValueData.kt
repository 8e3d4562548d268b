/*
 * A filter value with an optional title; its selection flag is left out of equality.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHFilterValueData(
    val title: String?,
    val id: String
) {
    var isSelected: Boolean = false
}
